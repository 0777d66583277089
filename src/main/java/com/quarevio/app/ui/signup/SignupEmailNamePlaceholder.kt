/*
 * Renders the placeholder for the name field of the email signup step, with the same 16 sp medium
 * style and getTextAddress color as the last name placeholder.
 */
package com.quarevio.app.ui.signup

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.getTextAddress

internal class SignupEmailNamePlaceholder private constructor() {
    @Composable
    fun invoke() {
        Text(
            text = stringResource(R.string.name_field_sign_up_email_2),
            color = getTextAddress(MaterialTheme.colorScheme),
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = brandomMedium
        )
    }

    /**
     * Only this INSTANCE exists because of the private constructor; invoke takes no receiver, so
     * it fits a plain composable slot.
     */
    companion object {
        @JvmField
        val INSTANCE: SignupEmailNamePlaceholder = SignupEmailNamePlaceholder()
    }
}
