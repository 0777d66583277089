/*
 * Renders the repeated-password field's localized label in the same 16 sp, medium-weight,
 * theme-colored style as the other field labels here.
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
import com.quarevio.app.ui.theme.textAddress

@Composable
fun PasswordRepeatFieldLabel() {
    Text(
        text = stringResource(R.string.password_repeat_field_sign_up_password),
        color = MaterialTheme.colorScheme.textAddress,
        fontFamily = brandomMedium,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}
