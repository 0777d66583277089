/*
 * Lays out the wallet redeem block inside a constraint-layout scope: a title, a numeric points
 * field, a buy button, a capitalized points label and a points message. Each child binds to one of
 * five references created fresh on every pass. Each child also gets a constraint block that is
 * remembered and keyed on the references it points at. The field and button forward user input to
 * the shared onAction callback. If the scope's helper hash changes while the children are built,
 * onHelpersChanged runs once composition has been applied.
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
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
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold

/**
 * Holds everything the layout pass needs; titleBuyPoints is the only reference that comes from
 * outside this scope, and the button is anchored to it.
 */
internal class RedeemPointsLayoutContent(
    private val contentTracker: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onHelpersChanged: () -> Unit,
    private val data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    private val onAction: (Any) -> Unit,
    private val titleBuyPoints: ConstrainedLayoutReference
) {
    @Composable
    operator fun invoke() {
        // Writes the shared tracker each time this content composes, before any child is declared.
        contentTracker.value = Unit
        // The hash is captured before reset so the check at the end compares this pass against the
        // previous one.
        var helpersHashCode =
            scope.helpersHashCode
        // Reset comes before createRefs so the five references are handed out in the same order on
        // each pass.
        scope.reset()
        // The five references are taken by position, so reordering the lines below would swap
        // which child each reference binds to.
        val references = scope.createRefs()
        val refAmountWalletTitle: ConstrainedLayoutReference = references.component1()
        val refAmount: ConstrainedLayoutReference = references.component2()
        val refButtonBuyPoints: ConstrainedLayoutReference = references.component3()
        val refPointsText: ConstrainedLayoutReference = references.component4()
        val refMessage: ConstrainedLayoutReference = references.component5()
        Text(
            text = stringResource(R.string.kings_coffee_amount_wallet_redeem),
            modifier = with(scope) {
                // The title's constraints depend only on refAmount; the block is rebuilt only when
                // that reference changes.
                Modifier.constrainAs(
                    ref = refAmountWalletTitle,
                    constrainBlock = remember(refAmount) {
                        AmountTitleConstraint(refAmount)
                    }
                )
            },
            textAlign = TextAlign.Center,
            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium, color = MaterialTheme.colorScheme.blackApp),
        )
        // Shows the preformatted points text from data; edits go to PointsValueChange, which is
        // remembered per onAction so the listener is not recreated on every recomposition.
        OutlinedTextField(
            value = data.pointsChangeBuyFormat,
            onValueChange = remember(onAction) { PointsValueChange(onAction) },
            modifier = with(scope) {
                Modifier.width(110.dp).constrainAs(
                    ref = refAmount,
                    constrainBlock = remember(refAmountWalletTitle, refButtonBuyPoints) {
                        PointsFieldConstraint(refAmountWalletTitle, refButtonBuyPoints)
                    }
                )
            },
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number
            ),
            textStyle = TextStyle(
                textAlign = TextAlign.Center,
                fontSize = 16.sp,
                fontWeight = FontWeight.Black,
                fontFamily = brandonGrotesqueBold,
                color = MaterialTheme.colorScheme.blackApp,
            ),
            colors = OutlinedTextFieldDefaults.colors(
                disabledBorderColor = MaterialTheme.colorScheme.blackApp
            )
        )
        // The button is enabled only while walletAmountBuy is above zero: a value of 0L disables
        // it and 1L enables it.
        ButtonImageBackground(
            modifier = with(scope) {
                Modifier.width(70.dp).height(25.dp).constrainAs(
                    ref = refButtonBuyPoints,
                    constrainBlock = remember(titleBuyPoints, refAmount, refMessage) {
                        ButtonBackgroundConstraint(titleBuyPoints, refAmount, refMessage)
                    }
                )
            },
            enabled = data.walletAmountBuy > 0L,
            painter = painterResource(R.drawable.kings_coffee_btn_background_small),
            contentScale = ContentScale.FillBounds,
            buttonColors = ButtonDefaults.buttonColors(
                contentColor = MaterialTheme.colorScheme.blackApp
            ),
            onClick = remember(onAction) { ButtonClick(onAction) }
        ) {
            // The label is composed as the button's content slot.
            BuyPointsButtonLabel()
        }
        // The points string is capitalized using the current locale.
        Text(
            text = stringResource(R.string.kings_coffee_points).capitalize(Locale.current),
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = refPointsText,
                    constrainBlock = remember(refMessage) {
                        PointsLabelConstraint(refMessage)
                    }
                )
            },
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                color = MaterialTheme.colorScheme.blackApp
            )
        )
        // Falls back to "0", a space and the points string when validateWalletInfo or its
        // messagePoints is null. The message and the points label constrain against each other.
        Text(
            text = data.validateWalletInfo?.messagePoints ?: "0".plus(" ").plus(stringResource(R.string.kings_coffee_points)),
            modifier = with(scope) {
                Modifier.constrainAs(
                    ref = refMessage,
                    constrainBlock = remember(refPointsText, refButtonBuyPoints) {
                        MessageConstraint(refPointsText, refButtonBuyPoints)
                    }
                )
            },
            style = TextStyle(
                color = MaterialTheme.colorScheme.blackApp,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = brandomMedium,
                textAlign = TextAlign.Center
            )
        )
        // Helper constraints changed during this pass: let the layout know after composition
        if (scope.helpersHashCode != helpersHashCode) {
            // Runs onHelpersChanged only after this composition is applied, and only when building
            // the children changed the helper hash.
            SideEffect(onHelpersChanged)
        }
    }
}
