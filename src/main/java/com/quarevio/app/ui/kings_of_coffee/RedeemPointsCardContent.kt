/*
 * Draws a wallet-balance block for a points-redemption card: a centered heading, a logo, the
 * available wallet amount and a "wallet" caption. All four sit in one ConstraintLayout, with their
 * horizontal span bounded by guidelines 30dp in from each side. The heading is pinned to the top.
 * The amount and caption stack beneath it to the right of the logo, and the logo is centered
 * vertically against that two-line stack. The only data that changes what is shown are
 * data.walletAvailable and whether data.redeemInfo is null.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout

import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.CurrencyFormatter
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * Declared on ColumnScope so that align(Alignment.CenterHorizontally) below is available, which
 * means it can only be called inside a Column.
 */
@Composable
internal fun ColumnScope.RedeemPointsCardContent(
    data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    currencyFormatter: CurrencyFormatter
) {
    // The width is clamped to 100–200dp, so the space between the two 30dp guidelines ranges from
    // 40dp (100 − 60) to 140dp (200 − 60).
    ConstraintLayout(
        modifier = Modifier
            .widthIn(min = 100.dp, max = 200.dp)
            .padding(vertical = 35.dp)
            .align(Alignment.CenterHorizontally)
            // Kept in the layout but invisible until the redeem info is available
            .alpha(if (data.redeemInfo != null) 1.0f else 0.0f)
    ) {
        // Each of these references must be bound to exactly one child through constrainAs, or the
        // links that point at it have nothing to resolve against.
        val (title, icon, amount, walletLabel) = createRefs()
        val guideStart = createGuidelineFromStart(30.dp)
        val guideEnd = createGuidelineFromEnd(30.dp)

        Text(
            text = stringResource(id = R.string.kings_coffee_amount_wallet),
            modifier = Modifier.constrainAs(title) {
                top.linkTo(parent.top)
                start.linkTo(guideStart)
                end.linkTo(guideEnd)
            },
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyExtraBold,
                textAlign = TextAlign.Center
            )
        )

        Icon(
            painter = painterResource(R.drawable.ic_kings_coffee_logo_quarevio),
            contentDescription = null,
            modifier = Modifier
                .size(40.dp)
                .constrainAs(icon) {
                    // Linking top to amount.top and bottom to walletLabel.bottom, with the fixed
                    // 40dp size, centers the logo across the combined height of both text rows.
                    start.linkTo(guideStart)
                    top.linkTo(amount.top)
                    bottom.linkTo(walletLabel.bottom)
                },
            tint = Color.Unspecified
        )

        // The "$" sign is always prepended here, whatever string formatDecimal returns. The 20dp
        // minimum height keeps this row, and therefore the logo's top anchor, from collapsing.
        Text(
            text = "$" + currencyFormatter.formatDecimal(data.walletAvailable),
            modifier = Modifier
                .heightIn(min = 20.dp)
                .constrainAs(amount) {
                    top.linkTo(title.bottom)
                    // Starting at icon.end and ending at guideEnd centers the amount in the space
                    // to the right of the logo.
                    start.linkTo(icon.end)
                    end.linkTo(guideEnd)
                },
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyMedium
            )
        )

        Text(
            text = stringResource(id = R.string.wallet),
            modifier = Modifier.constrainAs(walletLabel) {
                // Chained under the amount, so the bottom of this caption sets the logo's lower
                // anchor.
                top.linkTo(amount.bottom)
                start.linkTo(icon.end)
                end.linkTo(guideEnd)
            },
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyBold
            )
        )
    }
}
