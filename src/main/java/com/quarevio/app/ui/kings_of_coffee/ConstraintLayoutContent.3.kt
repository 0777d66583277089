/*
 * Builds the redeem-points panel inside a ConstraintLayoutScope. It places five composables by
 * references that link to each other, to the parent and to the outside reference titleBuyPoints.
 * Each call marks the tracker state, records the composition source and resets the scope before
 * declaring constraints. It then hands the finished scope to performLayout once composition
 * commits. The panel never edits data itself: typing and clicks leave only as RedeemPointsAction
 * values through onAction, so what it shows changes only when a new UiState.Data arrives.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.Ref
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import kotlinx.coroutines.channels.Channel

/**
 * Content of the redeem-points constraint layout: title, points field,
 * redeem button, points label and the resulting points message.
 */
private class ConstraintLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<Unit>,
    private val start: MutableState<Any>,
    private val end: MutableState<Any>,
    private val data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    private val onAction: (RedeemPointsAction) -> Unit,
    private val titleBuyPoints: ConstrainedLayoutReference
) {
    @Composable
    operator fun invoke() {
        // ConstraintMeasurePolicy reads a tracker state like this one during measure, so assigning
        // it here ties that measurement to each recomposition of this content.
        contentTracker.value = Unit
        // Only the Unknown value is replaced, so a source that was recorded earlier is kept across
        // recompositions.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears the references and constraints of the previous pass before createRefs runs again,
        // so constraints from the last composition do not pile up with the new ones.
        scope.reset()
        with(scope) {
            // Destructuring gives five fresh references; their order matters only for the names
            // they are bound to.
            val (title, textFieldPoints, wallet, titleBuyPointsLabel, points) = createRefs()
            Text(
                modifier = Modifier.constrainAs(title) {
                    // Centered horizontally on the parent; the 0.1 vertical bias puts about 10% of
                    // the free space above the title and 90% below it, toward the field.
                    linkTo(start = parent.start, end = parent.end)
                    linkTo(
                        top = parent.top, bottom = textFieldPoints.top, bias = 0.1f
                    )
                },
                text = stringResource(id = R.string.kings_coffee_amount_wallet_redeem),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )

            // The field keeps no text of its own: it shows pointsChangeBuyFormat and forwards each
            // edit as PointsChanged, so the screen changes only when new data comes back.
            OutlinedTextField(
                value = data.pointsChangeBuyFormat,
                onValueChange = { onAction(RedeemPointsAction.PointsChanged(it)) },
                modifier = Modifier
                    .width(110.dp)
                    .constrainAs(textFieldPoints) {
                        // The field sits between the title's start and the button's start.
                        // Vertically it is centered between the title's bottom and the button's
                        // bottom, and the button is in turn anchored to the field's top.
                        linkTo(start = title.start, end = wallet.start)
                        linkTo(
                            top = title.bottom,
                            bottom = wallet.bottom,
                            bias = 0.5f
                        )
                    },
                textStyle = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Black,
                    fontFamily = brandonGrotesqueBold,
                    textAlign = TextAlign.Center
                ),
                colors = OutlinedTextFieldDefaults.colors(
                    disabledBorderColor = MaterialTheme.colorScheme.blackApp
                ),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
            )

            // The button is enabled only while walletAmountBuy is above zero; with 0L it is drawn
            // but cannot be clicked.
            ButtonImageBackground(
                modifier = Modifier
                    .width(70.dp)
                    .height(25.dp)
                    .constrainAs(wallet) {
                        // Spans from the field's end to the end of titleBuyPoints, a reference
                        // created outside this scope, leaving 14dp on each side.
                        linkTo(
                            start = textFieldPoints.end,
                            end = titleBuyPoints.end,
                            startMargin = 14.dp,
                            endMargin = 14.dp
                        )
                        // Centered between the field's top and the message's top, so the button
                        // follows both of them vertically.
                        linkTo(
                            top = textFieldPoints.top,
                            bottom = points.top,
                            bias = 0.5f
                        )
                    },
                enabled = data.walletAmountBuy > 0L,
                background = painterResource(id = R.drawable.kings_coffee_btn_background_small),
                contentScale = ContentScale.FillBounds,
                colors = ButtonDefaults.buttonColors(
                    contentColor = MaterialTheme.colorScheme.blackApp
                ),
                onClick = { onAction.invoke(RedeemPointsAction.Redeem) }
            ) {
                Text(text = stringResource(id = R.string.kings_coffee_redeem))
            }

            // The label is capitalized with the current locale's rules. It leans 0.7 toward the
            // message horizontally and sits near the top of the message's height with a 0.2 bias.
            Text(
                modifier = Modifier.constrainAs(titleBuyPointsLabel) {
                    linkTo(
                        start = parent.start, end = points.start, bias = 0.7f
                    )
                    linkTo(
                        top = points.top, bottom = points.bottom, bias = 0.2f
                    )
                },
                text = stringResource(id = R.string.kings_coffee_points).capitalize(Locale.current),
                textAlign = TextAlign.Center,
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )

            // Falls back to "0 " followed by the points string when validateWalletInfo or its
            // messagePoints is null, so the line is never empty.
            Text(
                modifier = Modifier.constrainAs(points) {
                    // The message fills the gap between the label's end and the button's start,
                    // with its vertical room taken from the label's top down to the button's
                    // bottom.
                    linkTo(start = titleBuyPointsLabel.end, end = wallet.start)
                    linkTo(
                        top = titleBuyPointsLabel.top, bottom = wallet.bottom, bias = 0.1f
                    )
                },
                text = data.validateWalletInfo?.messagePoints ?: "0 ${
                    stringResource(
                        id = R.string.kings_coffee_points
                    )
                }",
                style = TextStyle(
                    color = MaterialTheme.colorScheme.blackApp,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium,
                    textAlign = TextAlign.Center
                )
            )
        }
        // SideEffect runs only after this composition commits, so performLayout sees every
        // constrainAs call of the pass together with the current start and end values.
        SideEffect {
            scope.performLayout(start.value, end.value, channel)
        }
    }
}
