/*
 * Asks Google Play's in-app review API for review info. Only if that request succeeds does it
 * launch the review flow over the given activity; failures and the flow's outcome are ignored.
 */
package com.quarevio.app.ui.home_nav

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

suspend fun requestSurveyReview(context: Context, activity: Activity?) {
    val manager = ReviewManagerFactory.create(context)

    // The function returns once the request has started, and both results arrive later in
    // listeners.
    manager.requestReviewFlow()
        .addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val reviewInfo = task.result

                // Throws inside the listener if a null activity was passed.
                manager.launchReviewFlow(activity!!, reviewInfo)
                    .addOnCompleteListener { _ -> }
            }
        }
}
