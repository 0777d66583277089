/*
 * Lays out a wallet summary inside a ConstraintLayout scope: a centered title, a 40dp logo with
 * the formatted dollar amount beside it, and a caption below, all held between guidelines inset
 * 30dp from each side. Each composition first writes the shared tracker and source state, then
 * resets the scope and declares fresh refs, guidelines and children. After the composition
 * commits, a SideEffect snapshots the scope's constraints. The first snapshot seeds both start and
 * end. Every later snapshot goes to the channel.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.RawConstraintSet
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.CurrencyFormatter
import com.quarevio.app.ui.theme.getBlackApp
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium
import kotlinx.coroutines.channels.Channel

/**
 * The tracker, source, scope, channel and start/end states come from outside. Start and end stay
 * null until the first SideEffect fills them.
 */
private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val start: MutableState<RawConstraintSet?>,
    private val end: MutableState<RawConstraintSet?>,
    private val currencyFormatter: CurrencyFormatter,
    private val data: KingsCoffeeRedeemPointsViewModel.UiState.Data
) {
    @Composable
    fun Content() {
        // This state write pairs with the read of contentTracker in the measure policy, tying
        // remeasurement to recomposition of this content.
        contentTracker.value = Unit
        // Only an unset source is changed; a source already recorded as something else is left
        // alone.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Resetting before createRefs lets each pass declare its refs and guidelines from empty,
        // rather than on top of the previous composition's.
        scope.reset()

        var (textAmountWallet, iconWalletNumber, textAmountMoneyWallet, textWallet) = scope.createRefs()
        // Both guidelines sit 30dp in from the edges. On a 360dp wide container the space between
        // them is 300dp, which is the widest the fill-to-constraints texts can get.
        var guidelineFromStart = scope.createGuidelineFromStart(30.dp)
        var guidelineFromEnd = scope.createGuidelineFromEnd(30.dp)

        with(scope) {
            Text(
                modifier = Modifier.constrainAs(
                    textAmountWallet
                ) {
                    top.linkTo(parent.top, margin = 16.dp)
                    start.linkTo(guidelineFromStart)
                    end.linkTo(guidelineFromEnd)
                    // Filling the width between the guidelines, combined with centered text
                    // alignment, keeps the title centered even when it wraps.
                    width = Dimension.fillToConstraints
                },
                text = stringResource(R.string.kings_coffee_amount_wallet),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    color = getBlackApp(MaterialTheme.colorScheme),
                    textAlign = TextAlign.Center,
                    fontFamily = gilroyExtraBold
                ),
            )

            Icon(
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(iconWalletNumber) {
                        start.linkTo(guidelineFromStart)
                        // With its top tied to the amount text's top and its bottom to the
                        // caption's top, the icon is centered on the amount row. Its end also
                        // links to the amount's start, while the amount's start links back to the
                        // icon's end.
                        top.linkTo(textAmountMoneyWallet.top)
                        end.linkTo(textAmountMoneyWallet.start, margin = 16.dp)
                        bottom.linkTo(textWallet.top)
                    },
                painter = painterResource(R.drawable.ic_kings_coffee_logo_quarevio),
                contentDescription = null,
                tint = Color.Unspecified
            )

            // The minimum height keeps the amount row at least 20dp tall. Because the icon spans
            // this row, a 20dp row leaves the 40dp icon extending 10dp above and 10dp below it.
            Text(
                modifier = Modifier
                    .heightIn(min = 20.dp)
                    .constrainAs(
                        textAmountMoneyWallet
                    ) {
                        top.linkTo(textAmountWallet.bottom, margin = 16.dp)
                        start.linkTo(iconWalletNumber.end)
                        end.linkTo(guidelineFromEnd)
                    },
                text = "$" + currencyFormatter.formatDecimal(data.walletAvailable),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = getBlackApp(MaterialTheme.colorScheme),
                    fontFamily = gilroyMedium
                ),
            )

            Text(
                modifier = Modifier.constrainAs(
                    textWallet
                ) {
                    top.linkTo(textAmountMoneyWallet.bottom)
                    start.linkTo(iconWalletNumber.end)
                    end.linkTo(guidelineFromEnd)
                    // Linking the caption to the parent bottom anchors the last row to the
                    // container's bottom edge.
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                },
                text = stringResource(R.string.wallet),
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    color = getBlackApp(MaterialTheme.colorScheme),
                    fontFamily = gilroyBold
                )

            )
        }


        // SideEffect runs only after the composition commits, so the snapshot includes every
        // constraint declared above.
        SideEffect {
            val newCs = RawConstraintSet(scope.containerObject.clone())
            // Once both states are set, new snapshots go to the channel. trySend doesn't suspend;
            // it returns a failed result if the channel can't take the element.
            if (start.value != null && end.value != null) {
                channel.trySend(newCs)
            } else {
                // On the first pass, start and end are given the same set.
                start.value = newCs
                end.value = start.value
            }
        }
    }
}
