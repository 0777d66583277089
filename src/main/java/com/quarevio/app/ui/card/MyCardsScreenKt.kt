/*
 * Two RowScope composable lambdas supply button content for a card list screen: one pairs an icon
 * with a label, and the other is an underlined text link. They can only be called inside a
 * Row-based slot, such as a button's content, which lays their children out side by side.
 */
package com.quarevio.app.ui.card

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.privacy

@Suppress("ktlint:standard:property-naming")
internal val addCardButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // The drawable is drawn 30 dp square and tinted white, so the tint replaces its own
        // colors.
        Icon(
            painterResource(id = R.drawable.ic_card_white),
            "",
            modifier = Modifier
                .size(30.dp),
            tint = Color.White
        )
        // The 4 dp start padding is the only gap between the icon and this label, because the Row
        // places them directly next to each other.
        Text(
            modifier = Modifier.padding(start = 4.dp),
            text = stringResource(id = R.string.add_debit_credit),
            style = TextStyle(
                fontSize = 16.sp, fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium
            )
        )
    }

@Suppress("ktlint:standard:property-naming")
internal val deleteCardsButtonContent: @Composable RowScope.() -> Unit =
    @Composable {
        // This link uses brandonGrotesqueBold, whereas the similar link contents in the entry form
        // use brandomMedium.
        androidx.compose.material3.Text(
            modifier = Modifier.padding(bottom = 10.dp), text = stringResource(id = R.string.delete_cards),
            style = TextStyle(
                fontFamily = brandonGrotesqueBold,
                fontWeight = FontWeight.Bold, fontSize = 18.sp,
                textDecoration = TextDecoration.Underline
            ),
            color = MaterialTheme.colorScheme.privacy
        )
    }
