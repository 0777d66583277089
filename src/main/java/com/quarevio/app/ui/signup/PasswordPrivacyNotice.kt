/*
 * Renders a localized password-step notice as bold, underlined 18 sp text with 10 dp of space
 * below it, colored by the theme's privacy entry. The RowScope receiver limits calls to inside a
 * Row content block.
 */
package com.quarevio.app.ui.signup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.privacy

@Composable
fun RowScope.PasswordPrivacyNotice() {
    Text(
        modifier = Modifier.padding(bottom = 10.dp),
        text = stringResource(R.string.privacy_notice_sign_up_password),
        color = MaterialTheme.colorScheme.privacy,
        style = TextStyle(
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = brandomMedium,
            textDecoration = TextDecoration.Underline
        )
    )
}
