/*
 * Renders the email field's localized label as 16 sp medium-weight text, with its color taken from
 * the current color scheme so it follows the active theme.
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
fun EmailFieldLabel() {
    Text(
        text = stringResource(R.string.email_field_sign_up_emai_2),
        color = MaterialTheme.colorScheme.textAddress,
        fontFamily = brandomMedium,
        fontSize = 16.sp,
        fontWeight = FontWeight.Medium
    )
}
