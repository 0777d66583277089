/*
 * Holds the composable content lambdas of the birthday signup screen as fields of one object, so
 * each lambda is built once when the object initializes and the same instance is passed on every
 * recomposition. The first three fields take a RowScope receiver and only forward to the shared
 * INSTANCE of another class. The others draw text directly: two RowScope button labels and a plain
 * placeholder for the birthday field.
 */
package com.quarevio.app.ui.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.compose.AutoSizeText
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.getTextAddress

/**
 * Callers read the fields and pass them as content slots; the object keeps no state beyond these
 * lambdas.
 */
object ComposableSingletonsSignupBirthdayScreen {
    /**
     * Passes its RowScope receiver as the argument to the invoke of
     * ComposableSingletonsSignupBirthdayScreen1's INSTANCE, so the drawn content is defined in
     * that class.
     */
    internal val lambda1: @Composable RowScope.() -> Unit = {
        ComposableSingletonsSignupBirthdayScreen1.INSTANCE.invoke(this)
    }

    /**
     * Same forwarding shape as lambda1, aimed at ComposableSingletonsSignupBirthdayScreen2.
     */
    internal val lambda2: @Composable RowScope.() -> Unit = {
        ComposableSingletonsSignupBirthdayScreen2.INSTANCE.invoke(this)
    }

    /**
     * Same forwarding shape as lambda1, aimed at ComposableSingletonsSignupBirthdayScreen3.
     */
    internal val lambda3: @Composable RowScope.() -> Unit = {
        ComposableSingletonsSignupBirthdayScreen3.INSTANCE.invoke(this)
    }

    // Label of the "skip step" button.
    internal val lambda4: @Composable RowScope.() -> Unit = {
        AutoSizeText(
            text = stringResource(R.string.skip_step_register_sign_up_birthday),
            modifier = Modifier.fillMaxWidth(),
            color = getTextAddress(MaterialTheme.colorScheme),
            maxTextSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandonGrotesqueBold,
            alignment = Alignment.Center
        )
    }

    // Label of the "continue" button.
    internal val lambda5: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.continue_register_sign_up_birthday),
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandonGrotesqueBold,
            textAlign = TextAlign.Center
        )
    }

    // Placeholder of the birthday field.
    internal val lambda6: @Composable () -> Unit = {
        Text(
            text = stringResource(R.string.placeholder_birthday_field_sign_up_birthday),
            color = getTextAddress(MaterialTheme.colorScheme),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium,
            textAlign = TextAlign.Start
        )
    }
}
