/*
 * Top-level composable lambdas supply the labels and link-button content for a card entry form,
 * and each reads its text from string resources when composed. The three labels take no receiver
 * and share one 16 sp medium, start-aligned style. The two link contents are RowScope extensions,
 * so they can only run inside a Row-based slot such as a button's content. Both links use an 18 sp
 * bold underlined style tinted with the theme's privacy color.
 */
package com.quarevio.app.ui.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.privacy

@Suppress("ktlint:standard:property-naming")
internal val cardOwnerLabel: @Composable () -> Unit =
    @Composable {
        // maxLines = 1 keeps the label on one line, so a longer translation is cut off instead of
        // wrapping.
        Text(
            text = stringResource(id = R.string.card_owner_label),
            maxLines = 1,
            style = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val cardNumberLabel: @Composable () -> Unit =
    @Composable {
        Text(
            text = stringResource(id = R.string.card_number),
            maxLines = 1,
            style = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val expiryDateLabel: @Composable () -> Unit =
    @Composable {
        // Unlike the two labels above, this one sets no maxLines, so its text may wrap.
        Text(
            text = stringResource(id = R.string.mm_aa),
            style = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Start
            )
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val termsButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // The 10 dp of bottom padding adds space under the underlined text within its row. The
        // color is read from MaterialTheme, so it follows the active color scheme.
        androidx.compose.material3.Text(
            modifier = Modifier.padding(bottom = 10.dp), text = stringResource(R.string.title_sign_up_terms),
            style = TextStyle(
                fontFamily = brandomMedium,
                fontWeight = FontWeight.Bold, fontSize = 18.sp,
                textDecoration = TextDecoration.Underline
            ),
            color = MaterialTheme.colorScheme.privacy
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val privacyNoticeButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        androidx.compose.material3.Text(
            modifier = Modifier.padding(bottom = 10.dp),
            text = stringResource(R.string.privacy_notice_sign_up_birthday),
            style = TextStyle(
                fontFamily = brandomMedium,
                fontWeight = FontWeight.Bold, fontSize = 18.sp,
                textDecoration = TextDecoration.Underline
            ),
            color = MaterialTheme.colorScheme.privacy
        )
    }
