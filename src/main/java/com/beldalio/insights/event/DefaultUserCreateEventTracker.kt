/*
 * Builds a user-create event and posts it in the background. The tracker marks a clock instant
 * when it is constructed. recordSuccess turns that mark into a start time and duration, adds
 * device and app details read from the Context and the caller's user fields, then hands the event
 * to ClientEventPoster on the IO dispatcher.
 */
package com.beldalio.insights.event

import android.content.Context
import com.beldalio.insights.instrumentation.UserCreateEventTracker
import com.beldalio.insights.send.ClientEventPoster
import com.beldalio.scan.framework.time.Clock
import com.beldalio.scan.framework.util.AppDetails
import com.beldalio.scan.framework.util.Device
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Default implementation of an implementation to record user create events
 */
class DefaultUserCreateEventTracker(
    private val customerDeviceId: String?
) : UserCreateEventTracker {

    /**
     * Taken once per tracker, so every recordSuccess call measures its duration from construction,
     * not from the previous call.
     */
    override val startedAt = Clock.markNow()

    override fun recordSuccess(
        context: Context,
        userId: String?,
        loginIdentifier: String?,
        phoneNumber: String?,
        firstName: String?,
        lastName: String?,
        fullName: String?,
        emailAddress: String?,
        metaData: Map<String, String?>
    ) {
        // UserCreateEvent needs non-null userId and loginIdentifier, so null values become empty
        // strings; the other personal fields pass through as nullable.
        val event = UserCreateEvent(
            startedAt.toMillisecondsSinceEpoch(),
            startedAt.elapsedSince().inMilliseconds.toLong(),
            customerDeviceId,
            Device.fromContext(context),
            AppDetails.fromContext(context),

            userId.orEmpty(),
            loginIdentifier.orEmpty(),
            phoneNumber,
            firstName,
            lastName,
            fullName,
            emailAddress,
            metaData
        )

        // Fire-and-forget: the caller does not wait for the post, and GlobalScope ties the job to
        // no lifecycle.
        GlobalScope.launch(Dispatchers.IO) {
            ClientEventPoster(context, event).post()
        }
    }
}
