/*
 * Builds the body of a redeem-points ConstraintLayout and hands the resulting constraints back to
 * the layout that owns the passed-in state objects. Each call of invoke marks the composition,
 * resets the shared scope and creates five refs. It then lays out a title, a wallet amount row, an
 * optional not-available message, a wallet points message and a redeem button in a vertical chain
 * between two 15 dp guidelines. After composition, a side effect wraps the scope in a
 * ConstraintSet and sends it to the channel unless it equals the current start or end set.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Dimension
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonDisable
import com.quarevio.app.ui.theme.coffeeKingBlackText
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.redApp
import com.quarevio.app.ui.theme.whiteApp
import kotlinx.coroutines.channels.Channel

// Content of the redeem points ConstraintLayout; receives the layout's own state objects.
class KingsCoffeeRedeemPointsConstraintContent(private val contentTracker: MutableState<Unit>, private val compositionSource: Ref<CompositionSource>, private val scope: ConstraintLayoutScope, private val channel: Channel<ConstraintSet>, private val start: MutableState<ConstraintSet>, private val end: MutableState<ConstraintSet>, private val data: KingsCoffeeRedeemPointsViewModel.UiState.Data, private val onAction: (Any) -> Unit) {
    /**
     * Composes the content; the steps before with(scope) must run first so the scope holds only
     * this pass's refs and constraints.
     */
    @Composable
    operator fun invoke() {
        contentTracker.value = Unit
        // Only a source still Unknown is switched to Content, so a value set elsewhere is kept.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears refs and constraint tasks from the previous pass, so createRefs below starts
        // fresh and old constraints do not pile up.
        scope.reset()
        with(scope) {
            // All five refs are created on every pass, including notAvailableBoxRef when its Text
            // is not emitted.
            val (titleRef, walletRowRef, notAvailableBoxRef, pointsRedeemBoxRef, buttonRedeemRef) = createRefs()
            // Every element spans between these two guidelines, giving 15 dp side insets.
            val refStart = createGuidelineFromStart(15.dp)
            val refEnd = createGuidelineFromEnd(15.dp)
            val titleText = stringResource(R.string.kings_coffee_wallet_redeem)
            val titleTextStyle = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 18.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = gilroyBold,
                textAlign = TextAlign.Center,
            )

            // Remembered against the guidelines so the same constraint lambda is reused while they
            // stay equal.
            val titleModifier = remember<ConstrainScope.() -> Unit>(refStart, refEnd) {
                {
                    width = Dimension.fillToConstraints
                    start.linkTo(refStart)
                    end.linkTo(refEnd)
                    top.linkTo(parent.top)
                }
            }
            Text(titleText, modifier = Modifier.constrainAs(titleRef, titleModifier), style = titleTextStyle)
            // Places the wallet row 10 dp below the title.
            val walletRowModifier = remember<ConstrainScope.() -> Unit>(titleRef, refStart, refEnd) {
                {
                    width = Dimension.fillToConstraints
                    start.linkTo(refStart)
                    end.linkTo(refEnd)
                    top.linkTo(titleRef.bottom, 10.dp)
                }
            }
            Row(modifier = Modifier.constrainAs(walletRowRef, walletRowModifier)) {
                ConstraintLayout(Modifier.fillMaxWidth()) {
                    val walletAmountRef = createRef()
                    // Shows the amount as Double.toString: 12.5 gives "12.5", 3.0 gives "3.0", and
                    // a null wallet info gives "0.0".
                    Text(
                        text = (data.validateWalletInfo?.walletAmount ?: 0.0).toString(),
                        modifier = Modifier.constrainAs(walletAmountRef) {
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                        },
                    )
                }
            }
            val redeemInfo = data.redeemInfo
            // The message appears only when redeemInfo exists and is not available; a null
            // redeemInfo shows nothing here.
            if (redeemInfo != null && !redeemInfo.available) {
                val texMessageNotAvailable = redeemInfo.messageNotAvailable
                val textStyleMessageNotAvailable = TextStyle(
                    color = MaterialTheme.colorScheme.redApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                )
                // Places the message 10 dp below the wallet row.
                val notAvailableBoxModifier = remember<ConstrainScope.() -> Unit>(walletRowRef, refStart, refEnd) {
                    {
                        width = Dimension.fillToConstraints
                        start.linkTo(refStart)
                        end.linkTo(refEnd)
                        top.linkTo(walletRowRef.bottom, 10.dp)
                    }
                }
                Text(texMessageNotAvailable, modifier = Modifier.constrainAs(notAvailableBoxRef, notAvailableBoxModifier), style = textStyleMessageNotAvailable)
            }

            // Falls back to an empty string so this Text is always emitted, which keeps the
            // button's anchor present.
            val textMessageWallet = redeemInfo?.messageWalletPoints ?: ""
            val textStyleMessageWallet = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
            )
            // Keyed on data because the anchor below depends on redeemInfo, not only on refs.
            val pointsRedeemBoxModifier = remember<ConstrainScope.() -> Unit>(data, notAvailableBoxRef, walletRowRef, refStart, refEnd) {
                {
                    width = Dimension.fillToConstraints
                    start.linkTo(refStart)
                    end.linkTo(refEnd)
                    // Uses the same test as the not-available block, so this text sits under the
                    // red message only when that message was emitted; otherwise it sits directly
                    // under the wallet row, with no margin in either case.
                    top.linkTo(
                        if (data.redeemInfo == null || data.redeemInfo.available) walletRowRef.bottom else notAvailableBoxRef.bottom,
                    )
                }
            }
            Text(
                textMessageWallet,
                modifier = Modifier.constrainAs(pointsRedeemBoxRef, pointsRedeemBoxModifier),
                style = textStyleMessageWallet,
            )
            // Enabled only for an available redeemInfo and a positive amount. For example,
            // available with amount 0.0 is disabled, and a null wallet info counts as 0.0 and is
            // disabled.
            val isEnabledButtonRedeem = redeemInfo != null && redeemInfo.available && (data.validateWalletInfo?.walletAmount
                ?: 0.0) > 0.0

            val backgroundImageButtonRedeem = painterResource(R.drawable.kings_coffee_btn_background_large)

            val buttonRedeemReferenceModifier = remember<ConstrainScope.() -> Unit>(pointsRedeemBoxRef, refStart, refEnd) {
                {
                    width = Dimension.fillToConstraints
                    height = Dimension.wrapContent
                    start.linkTo(refStart)
                    end.linkTo(refEnd)
                    top.linkTo(pointsRedeemBoxRef.bottom)
                }
            }

            // The constrainAs width of fillToConstraints takes the guideline span; the click
            // lambda is remembered against onAction and sends the RedeemPoints action.
            ButtonImageBackground(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .constrainAs(buttonRedeemRef, buttonRedeemReferenceModifier),
                enabled = isEnabledButtonRedeem,
                painter = backgroundImageButtonRedeem,
                contentScale = ContentScale.FillBounds,
                onClick = remember(onAction) { { onAction(KingsCoffeeRedeemPointsViewModel.Action.RedeemPoints) } },
                colors = ButtonDefaults.buttonColors(
                    contentColor = MaterialTheme.colorScheme.coffeeKingBlackText,
                    disabledContainerColor = MaterialTheme.colorScheme.buttonDisable,
                    disabledContentColor = MaterialTheme.colorScheme.whiteApp,
                ),
            ) {
                // The button label reuses the title's string resource.
                Text(stringResource(R.string.kings_coffee_wallet_redeem))
            }
        }
        // Publishes the constraints built by this composition to the layout's channel.
        SideEffect(remember<() -> Unit>(scope, channel) {
            {
                // Runs after composition, so the scope already holds every constraint added above.
                val constraintSet = ConstraintSetForInlineDsl(scope)
                // Sends only a set that differs from both start and end; trySend does not suspend,
                // and its result is ignored.
                if (start.value != constraintSet && end.value != constraintSet) {
                    channel.trySend(constraintSet)
                }
            }
        })
    }
}
