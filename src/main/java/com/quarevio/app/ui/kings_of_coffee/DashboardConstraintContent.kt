/*
 * Builds a redeem card inside a ConstraintLayout scope it is given. The card has a centered title
 * on top, a logo beside the formatted wallet amount and a cashback label in the left half, a
 * redeem button in the right half, and an insufficient-balance message along the bottom. Each call
 * writes contentTracker, which DashboardConstraintMeasurePolicy reads while measuring, so
 * composing the card schedules a new measurement with the constraints recorded here. One test, a
 * wallet amount above 1.0, both enables the button and hides the message.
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
import androidx.compose.runtime.remember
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
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.coffeeKingRedError
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyMedium


/**
 * Composes the dashboard's redeem card (wallet amount, cashback, redeem button) inside the given
 * ConstraintLayout scope. It shares its decompiled name with the movements-row content
 * (DashboardConstraintContent.4.kt), so it stands here as DashboardRedeemConstraintContent.
 */
internal class DashboardRedeemConstraintContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val userInfo: KingsCoffeeUserInfo?,
    private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit
) {
    /**
     * Runs in composition and records fresh constraints for six references and three guidelines on
     * every pass.
     */
    @Composable
    operator fun invoke() {
        // Writing the tracker makes the measure policy run again after recomposition
        contentTracker.value = Unit
        // Clears what the previous pass recorded in the shared scope, so the references and
        // guidelines below start afresh instead of adding to old ones.
        scope.reset()
        with(scope) {
            // All six references exist before any constrainAs runs, so a composable can link to
            // one placed later, as the icon does with amount and cashback.
            val position = createRefs()
            val title = position.component1()
            val countdown = position.component2()
            val amount = position.component3()
            val cashback = position.component4()
            val button = position.component5()
            val message = position.component6()
            // The two guidelines sit 30.dp in from each edge and bound the content. The one at
            // 0.5f of the width splits the text column from the button column.
            val start1 = createGuidelineFromStart(30.dp)
            val end1 = createGuidelineFromEnd(30.dp)
            val center = createGuidelineFromStart(0.5f)

            Text(
                text = stringResource(R.string.kings_coffee_redeem_points_title),
                modifier = Modifier.constrainAs(title) {
                    // The title is pinned to the top of the parent and centered between the two
                    // inset guidelines.
                    top.linkTo(parent.top)
                    start.linkTo(start1)
                    end.linkTo(end1)
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                    textAlign = TextAlign.Center
                )
            )

            Icon(
                painter = painterResource(id = R.drawable.ic_kings_coffee_logo_quarevio),
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .constrainAs(countdown) {
                        // Tying the top to amount and the bottom to cashback centers the 40.dp
                        // icon against the two stacked text lines, and both lines start at its
                        // end.
                        top.linkTo(amount.top)
                        start.linkTo(start1)
                        bottom.linkTo(cashback.bottom)
                    },
                tint = Color.Unspecified
            )
            // Read during composition, so the formatter provided by the surrounding
            // CompositionLocal is the one used.
            val priceFormatter = LocalCurrencyFormatter.current
            // With userInfo null, the let yields null and orEmpty leaves only the dollar sign.
            // Otherwise the formatted walletAmount follows the sign.
            Text(
                text = "\$${userInfo?.let { priceFormatter.formatDecimal(it.walletAmount) }.orEmpty()}",
                modifier = Modifier
                    .heightIn(min = 20.dp)
                    .constrainAs(amount) {
                        top.linkTo(title.bottom)
                        start.linkTo(countdown.end)
                        end.linkTo(center)
                    },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyMedium,
                )
            )
            Text(
                text = stringResource(R.string.kings_coffee_cashback),
                modifier = Modifier.constrainAs(cashback) {
                    top.linkTo(amount.bottom)
                    start.linkTo(countdown.end)
                    end.linkTo(center)
                    // Tying the bottom to the message top holds the left column between the title
                    // and the message.
                    bottom.linkTo(message.top)
                },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = gilroyBold,
                )
            )

            // The button takes the right half at a fixed 230.dp width and uses the same vertical
            // links as the left column.
            ButtonImageBackground(
                modifier = Modifier
                    .width(230.dp)
                    .wrapContentHeight()
                    .constrainAs(button) {
                        top.linkTo(title.bottom)
                        start.linkTo(center)
                        end.linkTo(end1)
                        bottom.linkTo(message.top)
                    },
                enabled = (userInfo?.walletAmount ?: 0.0) > 1.0,
                painter = painterResource(id = R.drawable.kings_coffee_btn_background_small),
                scale = ContentScale.FillBounds,
                onClick = OnClickRedeemAction(onAction)
            ) {
                Text(
                    text = stringResource(R.string.kings_coffee_redeem),
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center,
                    fontFamily = brandonGrotesqueBold
                )
            }

            Text(
                text = stringResource(R.string.dont_have_sufficient_balance),
                modifier = Modifier
                    .padding(top = 10.dp)
                    .constrainAs(message) {
                        start.linkTo(start1)
                        end.linkTo(end1)
                        bottom.linkTo(parent.bottom)
                        // Uses the same test as enabled, so the message shows exactly when the
                        // button is disabled: 0.5 makes it Visible and 2.0 makes it Gone.
                        visibility = if ((userInfo?.walletAmount ?: 0.0) > 1.0) Visibility.Gone else Visibility.Visible
                    },
                style = TextStyle(
                    color = MaterialTheme.colorScheme.coffeeKingRedError,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                )
            )
        }

    }
}
