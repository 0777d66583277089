/*
 * Lays out the redeem card as a single ConstraintLayout with a title, an amount field with a
 * calculate button beside it, a points line and a redeem button, stacked with 10 dp gaps. Each
 * widget reads from the view model's Data and reports input only through onAction. The handler
 * objects are remembered per onAction, so recomposition rebuilds them only when onAction changes.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.quarevio.app.R
import com.quarevio.app.ui.components.ButtonImageBackground
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold

// Card body of the redeem points screen.
@Composable
internal fun ColumnScope.KingsCoffeeRedeemPointsCardContent(
    data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) {
    // fillMaxWidth gives the links to parent.start and parent.end the full width to span, and the
    // 20 dp and 35 dp vertical padding sits outside every constrained item.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp, bottom = 35.dp)
    ) {
        RedeemPointsCardItems(data = data, onAction = onAction)
    }
}

/**
 * The buy-points items of the card: the amount to take from the wallet ("$"-prefixed, kept within
 * the wallet by the view model), the calculate button that validates it, the points it buys and
 * the redeem button, enabled once a validated amount is above zero.
 */
@Composable
private fun ConstraintLayoutScope.RedeemPointsCardItems(
    data: KingsCoffeeRedeemPointsViewModel.UiState.Data,
    onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) {
    // Each reference is attached by exactly one constrainAs below. Amount ends at calculate.start
    // and calculate starts at amount.end, so the two form a horizontal chain between the parent
    // edges.
    val (title, amount, calculate, points, redeem) = createRefs()
    // The title and points texts share this style, and the field copies it with Black weight and
    // the bold font family.
    val style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium, color = MaterialTheme.colorScheme.blackApp)
    Text(
        text = stringResource(R.string.kings_coffee_amount_wallet_redeem),
        modifier = Modifier.constrainAs(title) { top.linkTo(parent.top); centerHorizontallyTo(parent) },
        textAlign = TextAlign.Center,
        style = style
    )
    // The field shows pointsChangeBuyFormat and sends each edit to BuyAmountChangeHandler, so its
    // text changes only when the view model updates that value.
    OutlinedTextField(
        value = data.pointsChangeBuyFormat,
        onValueChange = remember(onAction) { BuyAmountChangeHandler(onAction) },
        modifier = Modifier.width(110.dp).constrainAs(amount) { top.linkTo(title.bottom, 10.dp); start.linkTo(parent.start); end.linkTo(calculate.start) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        textStyle = style.copy(textAlign = TextAlign.Center, fontWeight = FontWeight.Black, fontFamily = brandonGrotesqueBold)
    )
    // Linking both top and bottom to the field centres the button vertically on it. The button is
    // enabled only while walletAmountBuy is positive, so 0 keeps it disabled.
    ButtonImageBackground(
        modifier = Modifier.wrapContentSize().constrainAs(calculate) { top.linkTo(amount.top); bottom.linkTo(amount.bottom); start.linkTo(amount.end, 10.dp); end.linkTo(parent.end) },
        enabled = data.walletAmountBuy > 0L,
        painter = painterResource(R.drawable.kings_coffee_btn_background_small),
        scale = ContentScale.FillBounds,
        colors = ButtonDefaults.buttonColors(contentColor = MaterialTheme.colorScheme.blackApp),
        onClick = remember(onAction) { ValidateWalletClickHandler(onAction) },
        content = kingsCoffeeRedeemPointsCalculateLabel
    )
    // Before any validation, validateWalletInfo is null and the text falls back to "0", a space
    // and the localized points word.
    Text(
        text = data.validateWalletInfo?.messagePoints ?: "0".plus(" ").plus(stringResource(R.string.kings_coffee_points)),
        modifier = Modifier.constrainAs(points) { top.linkTo(amount.bottom, 10.dp); centerHorizontallyTo(parent) },
        textAlign = TextAlign.Center,
        style = style
    )
    // A null redeemInfo or a null validateWalletInfo disables the button. For example, available
    // true with walletAmount 0.0 also leaves it disabled.
    ButtonImageBackground(
        modifier = Modifier.wrapContentSize().constrainAs(redeem) { top.linkTo(points.bottom, 10.dp); centerHorizontallyTo(parent) },
        enabled = data.redeemInfo?.available == true && (data.validateWalletInfo?.walletAmount ?: 0.0) > 0.0,
        painter = painterResource(R.drawable.kings_coffee_btn_background_large),
        scale = ContentScale.FillBounds,
        onClick = remember(onAction) { OnClickRedeemPointsAction(onAction) },
        content = kingsCoffeeRedeemPointsRedeemLabel
    )
}
