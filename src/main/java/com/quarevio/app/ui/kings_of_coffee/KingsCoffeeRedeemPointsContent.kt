/*
 * Builds the Kings Coffee redeem-points screen inside a ConstraintLayoutScope that the caller
 * owns, rather than inside its own ConstraintLayout. Each call marks the shared tracker state and
 * clears the scope. It then stacks a title, an empty full-width row, an optional "not available"
 * message, the wallet-points text and a redeem button between two 15dp guidelines. At the end it
 * compares the scope's helper hash with the earlier value and reports any change through a side
 * effect. The button is enabled only when redeeming is available and the wallet amount is above
 * zero, and a click only sends NavigateBack.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.coffeeKingBlackText
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp
import com.quarevio.app.ui.theme.buttonDisable

/**
 * The scope and tracker come from the enclosing layout, which also uses them, so one instance
 * should be invoked once per composition of that layout.
 */
class KingsCoffeeRedeemPointsContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    private val onAction: (KingsCoffeeRedeemPointsViewModel.UiEvent) -> Unit
) {

    @Composable
    operator fun invoke() {
        // Writing to the tracker state invalidates any reader of contentTracker, so the enclosing
        // layout learns that this content has recomposed.
        contentTracker.value = Unit
        // The hash is read before reset so that the end of invoke can tell whether this pass
        // created different helpers than the last one.
        val helpersHashCode = scope.helpersHashCode
        // Reset clears the refs and helpers from the previous pass; without it, createRefs and the
        // guidelines would keep adding to the old ones.
        scope.reset()
        with(scope) {
            val refs = createRefs()
            // Five refs are destructured, one per composable below, and the ref for the optional
            // message is created even when that message is not composed.
            val (titleText, fragmentContainer, pointsPurchasedTextView, pointsWalletText, redeemButton) = refs
            val startGuideline = createGuidelineFromStart(15.dp)
            val endGuideline = createGuidelineFromEnd(15.dp)
            Text(
                text = stringResource(R.string.kings_coffee_wallet_redeem),
                modifier = Modifier.constrainAs(titleText) {
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center
                )
            )

            Row(
                modifier = Modifier
                    .constrainAs(fragmentContainer) {
                        top.linkTo(titleText.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                    }
            ) {
                // The empty ConstraintLayout takes the full width with no content, so the row
                // mainly serves as an anchor below the title.
                ConstraintLayout(modifier = Modifier.fillMaxWidth()) { }
            }

            // A null redeemInfo shows no message at all; only available == false composes the red
            // text.
            data.redeemInfo?.let {
                if (!it.available) {
                    Text(
                        text = it.messageNotAvailable,
                        modifier = Modifier.constrainAs(pointsPurchasedTextView) {
                            top.linkTo(fragmentContainer.bottom)
                            start.linkTo(startGuideline)
                            end.linkTo(endGuideline)
                        },
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.redApp,
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium
                        )
                    )
                }
            }
            Text(
                modifier = Modifier.constrainAs(pointsWalletText) {
                    // Sits below the "not available" message when it is shown
                    if (data.redeemInfo?.available == false) {
                        // This branch uses the same test as the message block, so it links only to
                        // a composable that was actually placed in this pass.
                        top.linkTo(pointsPurchasedTextView.bottom)
                    } else {
                        top.linkTo(fragmentContainer.bottom)
                    }
                    start.linkTo(startGuideline)
                    end.linkTo(endGuideline)
                },
                text = data.redeemInfo?.messageWalletPoints.orEmpty(),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )

            // For example, available true with walletAmount 12.5 enables the button, while
            // available true with walletAmount 0.0 disables it. A null validateWalletInfo counts
            // as 0.0 and also disables it.
            val redeemButtonEnabled = data.redeemInfo?.available == true &&
                    (data.validateWalletInfo?.walletAmount ?: 0.0) > 0.0

            ButtonImageBackground(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(redeemButton) {
                        top.linkTo(pointsWalletText.bottom)
                        start.linkTo(startGuideline)
                        end.linkTo(endGuideline)
                    },
                enabled = redeemButtonEnabled,
                painter = painterResource(R.drawable.kings_coffee_btn_background_large),
                contentScale = ContentScale.FillBounds,
                colors = ButtonDefaults.buttonColors(
                    contentColor = MaterialTheme.colorScheme.coffeeKingBlackText,
                    disabledContainerColor = MaterialTheme.colorScheme.buttonDisable,
                    disabledContentColor = MaterialTheme.colorScheme.whiteApp
                ),
                onClick = {
                    onAction(KingsCoffeeRedeemPointsViewModel.UiEvent.NavigateBack)
                }
            ) { }
        }
        // A change means the guidelines or other helpers differ from the previous pass, so the
        // enclosing layout must re-read its constraints.
        val helpersChanged = scope.helpersHashCode != helpersHashCode
        if (helpersChanged) {
            // SideEffect defers the callback until the composition is applied, so the callback
            // never runs in the middle of composing.
            SideEffect {
                onHelpersChanged()
            }
        }
    }
}
