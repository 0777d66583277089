/*
 * Builds the redeem-points section inside a constraint layout: a header, a logo, the wallet
 * amount, a cashback label, a redeem button and an insufficient-balance warning. Each invocation
 * marks the content tracker, records the scope's helpers hash and resets the scope. It then
 * creates fresh refs and guidelines and constrains each child against them. The wallet amount from
 * userInfo decides both whether the button is enabled and whether the warning shows, using the
 * same test (more than 1.0). If the helpers hash changed during the build, onHelpersChanged is
 * scheduled as a side effect after composition.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Visibility
import com.quarevio.app.R
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeUserInfo
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.coffeeKingRedError
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * The caller supplies the scope and tracker. This object runs as the layout's composable content
 * on every recomposition of its children.
 */
internal class KingsCoffeeDashboardConstraintLayout5(
    private val contentTracker: MutableState<Unit>,
    private val constraintScope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val userInfo: KingsCoffeeUserInfo?,
    private val onAction: (KingsCoffeeDashboardAction) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Writing the tracker tells the layout that its content was recomposed
        contentTracker.value = Unit
        // Captured before the reset so it can be compared with the hash after the new helpers are
        // created.
        val helpersHashCode = constraintScope.helpersHashCode
        // Clears the refs and helpers from the previous pass, so the calls below start from an
        // empty scope.
        constraintScope.reset()
        with(constraintScope) {
            // The six refs are assigned by position, so reordering these names changes which child
            // each constraint targets.
            val (
                headerLabelRef,
                logoRef,
                pointsLabelRef,
                buyAdRef,
                redeemButtonRef,
                warningRef
            ) = constraintScope.createRefs()
            // The two 30dp guidelines act as side padding for the full-width header and warning.
            val startPadding = constraintScope.createGuidelineFromStart(30.dp)
            val endPadding = constraintScope.createGuidelineFromEnd(30.dp)
            // The halfway guideline splits the width: the logo, amount and cashback label use the
            // left half, and the button uses the right half.
            val centerGuide = constraintScope.createGuidelineFromStart(0.5f)
            Text(
                text = stringResource(R.string.kings_coffee_redeem_points_title),
                modifier = Modifier.constrainAs(headerLabelRef) {
                    start.linkTo(startPadding)
                    end.linkTo(endPadding)
                    top.linkTo(parent.top)
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Icon(
                painter = painterResource(R.drawable.ic_kings_coffee_logo_quarevio),
                contentDescription = null,
                tint = Color.Unspecified,
                modifier = Modifier.size(40.dp).constrainAs(logoRef) {
                    start.linkTo(startPadding)
                    top.linkTo(pointsLabelRef.top)
                    bottom.linkTo(buyAdRef.bottom)
                }
            )
            val currencyFormatter = LocalCurrencyFormatter.current
            // With null userInfo, formattedAmount is null and orEmpty turns it into "", so the
            // text reads just "$".
            val formattedAmount = userInfo?.let { info -> currencyFormatter.formatDecimal(info.walletAmount) }
            val amountText = "$" + formattedAmount.orEmpty()
            Text(
                text = amountText,
                modifier = Modifier.heightIn(min = 20.dp).constrainAs(pointsLabelRef) {
                    start.linkTo(logoRef.end)
                    end.linkTo(centerGuide)
                    top.linkTo(headerLabelRef.bottom, margin = 20.dp)
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = gilroyMedium,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            Text(
                text = stringResource(R.string.kings_coffee_cashback),
                modifier = Modifier.constrainAs(buyAdRef) {
                    start.linkTo(logoRef.end)
                    end.linkTo(centerGuide)
                    top.linkTo(pointsLabelRef.bottom)
                    // The cashback label is chained between the amount above and the warning
                    // below.
                    bottom.linkTo(warningRef.top)
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontFamily = gilroyBold,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // The comparison is strict: a walletAmount of 1.0 or missing userInfo (treated as 0.0)
            // disables the button, while 1.5 enables it.
            val isWalletAmountAboveThreshold = (userInfo?.walletAmount ?: 0.0) > 1.0
            ButtonImageBackground(
                isEnabled = isWalletAmountAboveThreshold,
                imagePainter = painterResource(R.drawable.kings_coffee_btn_background_small),
                imageContentScale = ContentScale.FillBounds,
                modifier = Modifier.width(230.dp).wrapContentHeight().constrainAs(redeemButtonRef) {
                    start.linkTo(centerGuide)
                    end.linkTo(endPadding)
                    // The button shares the amount's top anchor, 20dp under the header, and keeps
                    // 15dp above the warning.
                    top.linkTo(headerLabelRef.bottom, margin = 20.dp)
                    bottom.linkTo(warningRef.top, margin = 15.dp)
                },
                onClick = { onAction(KingsCoffeeDashboardAction.OnBuyAdClicked) }
            ) {
            }
            Text(
                text = stringResource(R.string.dont_have_sufficient_balance),
                modifier = Modifier.padding(top = 10.dp).constrainAs(warningRef) {
                    start.linkTo(startPadding)
                    end.linkTo(endPadding)
                    bottom.linkTo(parent.bottom)
                    // This repeats the test used for isEnabled, so the warning is Visible exactly
                    // when the button is disabled. Gone removes the warning from the layout.
                    visibility = if ((userInfo?.walletAmount ?: 0.0) > 1.0) Visibility.Gone else Visibility.Visible
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.coffeeKingRedError,
                    fontFamily = brandomMedium,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }
        // A differing hash means the set of guidelines or other helpers changed in this pass.
        if (constraintScope.helpersHashCode != helpersHashCode) {
            // SideEffect defers the callback until this composition is applied, rather than
            // calling it during composition.
            SideEffect(onHelpersChanged)
        }
    }
}
