/*
 * Renders one localized string as plain text in the surrounding default style; the RowScope
 * receiver allows calls only inside a Row content block.
 */
package com.quarevio.app.ui.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.quarevio.app.R

@Composable
fun RowScope.ContinueButtonLabel() {
    Text(stringResource(R.string.continue_register_sign_up_password))
}
