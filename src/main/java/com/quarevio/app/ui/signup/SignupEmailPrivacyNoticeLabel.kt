/*
 * Draws the privacy notice label of the email signup step as underlined bold 18 sp text in the
 * getPrivacy color, reached through one shared INSTANCE whose invoke fits a RowScope content slot.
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
import com.quarevio.app.ui.theme.getPrivacy

internal class SignupEmailPrivacyNoticeLabel private constructor() {
    /**
     * The RowScope argument is unused and only matches the receiver of row content lambdas.
     */
    @Composable
    fun invoke(@Suppress("unused") rowScope: RowScope) {
        // Font settings sit in a TextStyle that sets no color, so the separate getPrivacy color
        // shows; weight is Bold while the family is brandomMedium, unlike the other bold labels
        // that use brandonGrotesqueBold. The 10 dp bottom padding spaces the label from whatever
        // follows it.
        Text(
            text = stringResource(R.string.privacy_notice_sign_up_email),
            modifier = Modifier.padding(bottom = 10.dp),
            color = getPrivacy(MaterialTheme.colorScheme),
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = brandomMedium,
                textDecoration = TextDecoration.Underline
            )
        )
    }

    companion object {
        @JvmField
        val INSTANCE: SignupEmailPrivacyNoticeLabel = SignupEmailPrivacyNoticeLabel()
    }
}
