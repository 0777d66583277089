/*
 * Keeps three lambdas as object fields, built once on first access and then reused by callers.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarevio.app.R

internal object ComposableSingletonsSurveyScreen {
    
    
    val lambda1 = surveyScreenLambda1()

    
    
    val lambda2 = surveyScreenLambda2()

    
    
    /**
     * Text is read from a string resource, so it follows the app's locale.
     */
    val lambda3: @Composable  RowScope.() -> Unit = {
        Text(text = stringResource(R.string.survey_send_replay))
    }
}
