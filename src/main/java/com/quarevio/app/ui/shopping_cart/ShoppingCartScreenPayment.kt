/*
 * Renders the payment card of the shopping cart from a ShoppingCartViewModel.UiState: a title, two
 * side-by-side columns for wallet and prepaid, a currency input under each, the customer's current
 * balance for each, and a recharge prompt only when needed. Payment keeps no state of its own; it
 * reads everything from UiState on each recomposition and sends user actions out through its three
 * callbacks. Amounts edited in the inputs go out as Double through onWalletChanged and
 * onPrepaidChanged. The recharge button only calls onRechargeClick and leaves the action to the
 * caller.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.BlackApp
import com.quarevio.app.ui.theme.BrandomMedium
import com.quarevio.app.ui.theme.GilroyBold
import com.quarevio.app.ui.theme.GilroyExtraBold

// Payment section of the cart: draws the wallet and prepaid balances, their currency inputs
// and the recharge button.
@Suppress("DuplicatedCode")
@Composable
fun Payment(
    state: ShoppingCartViewModel.UiState,
    onWalletChanged: (Double) -> Unit,
    onPrepaidChanged: (Double) -> Unit,
    onRechargeClick: () -> Unit
) {
    // Reads the formatter supplied by the nearest LocalCurrencyFormatter provider above this
    // composable; both balance texts below use it.
    val currencyFormatter = LocalCurrencyFormatter.current

    // The card width stays between 300dp and 500dp. The shadow and the white rounded background
    // share the same 15dp corner radius, so the shadow outline matches the visible card shape.
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(horizontal = 15.dp, vertical = 0.dp)
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(size = 15.dp)
            )
            .background(color = Color.White, shape = RoundedCornerShape(size = 15.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // Stacks the card's content from top to bottom: title, labels, inputs, balances, then
        // either the recharge prompt or a spacer.
        Column(modifier = Modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Text(
                text = stringResource(R.string.shoppingcar_payment),
                modifier = Modifier
                    .padding(start = 10.dp, top = 15.dp, bottom = 15.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 24.sp,
                    fontWeight = FontWeight.ExtraBold,
                    fontFamily = GilroyExtraBold
                )
            )
            // Label row. Two boxes with weight 1f split the width left after the 10dp spacer, so
            // the wallet and prepaid labels each sit centred in one half.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // With weight(1f), the width comes from the row's weight share, so the
                // fillMaxWidth after it does not widen this box beyond its half.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.monedero),
                            contentDescription = stringResource(R.string.shoppingcar_desc_wallet),
                            modifier = Modifier.height(40.dp)
                        )
                        Text(
                            text = stringResource(R.string.shoppingcar_wallet),
                            modifier = Modifier.padding(start = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = GilroyBold
                            )
                        )
                    }
                }
                // Horizontal padding of 5dp adds 5dp on each side of an empty spacer, giving a
                // 10dp gap between the two columns.
                Spacer(Modifier.padding(horizontal = 5.dp))
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_tarjeta),
                            contentDescription = stringResource(R.string.shoppingcar_desc_prepaid),
                            modifier = Modifier.height(40.dp)
                        )
                        Text(
                            text = stringResource(R.string.shoppingcar_prepaid),
                            modifier = Modifier.padding(start = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(
                                fontSize = 18.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = GilroyBold
                            )
                        )
                    }
                }
            }
            // Bottom padding on an empty spacer adds 10dp of vertical space before the input row.
            Spacer(Modifier.padding(bottom = 10.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The wallet input gets the current state.wallet value and reports changes through
                // onWalletChanged. It has the same weight and 10dp gap as the label row, so it
                // lines up under the wallet label.
                CurrencyInputField(
                    Modifier.weight(1f),
                    state.wallet,
                    onWalletChanged
                )
                Spacer(Modifier.padding(horizontal = 5.dp))
                // The prepaid input mirrors the wallet input. It is bound to state.prepaid and
                // reports changes through onPrepaidChanged.
                CurrencyInputField(
                    Modifier.weight(1f),
                    state.prepaid,
                    onPrepaidChanged
                )
            }
            Spacer(Modifier.padding(bottom = 5.dp))
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Shows the customer's wallet balance, formatted and placed into the
                // shoppingcar_price string. With no customer loaded, it shows the formatted value
                // of 0.0 instead of failing.
                Text(
                    text = stringResource(R.string.shoppingcar_price, currencyFormatter.formatDecimal(state.customer?.saldoMonedero ?: 0.0)),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandomMedium
                    )
                )
                // Same as the wallet balance text, but for saldoPrepago. This row has no spacer,
                // so the two texts split the full padded width equally.
                Text(
                    text = stringResource(R.string.shoppingcar_price, currencyFormatter.formatDecimal(state.customer?.saldoPrepago ?: 0.0)),
                    modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandomMedium
                    )
                )
            }
            // These local values repeat the null-to-0.0 fallbacks from the balance texts, so the
            // shown balances and the recharge decision use the same numbers.
            val monedero = state.customer?.saldoMonedero ?: 0.0
            val prepago = state.customer?.saldoPrepago ?: 0.0
            // A null cart total is treated as 0.0. Then, for balances of zero or more, monedero +
            // prepago < 0 is false and no recharge prompt appears.
            val total = state.shoppingCartTotal ?: 0.0

            // The recharge prompt shows only when both balances together don't cover the total
            // and the home-delivery minimum is not what blocks the purchase.
            val insufficient = monedero + prepago < total
            // A null minimum becomes 0.0, so belowMinimum stays false for any total of zero or
            // more. When home delivery is disabled, the minimum is not checked at all.
            val belowMinimum = state.isHomeDeliveryEnable && total < (state.minimumPurchaseAmountHomeService ?: 0.0)

            // Example: monedero 30.0, prepago 20.0, total 60.0 gives 50.0 < 60.0, so insufficient
            // is true. If home delivery is enabled with a minimum of 80.0, 60.0 < 80.0 makes
            // belowMinimum true, and the else branch shows only the spacer. If the minimum were
            // 40.0, the prompt, message and button would appear.
            if (insufficient && !belowMinimum) {
                Text(
                    text = stringResource(R.string.shoppingcar_dont_have_sufficient_balance),
                    modifier = Modifier
                        .padding(vertical = 10.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = GilroyBold
                    )
                )
                Text(
                    text = stringResource(R.string.shoppingcar_would_like_recharge),
                    modifier = Modifier
                        .padding(top = 10.dp, bottom = 20.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = BrandomMedium
                    )
                )
                Box(
                    modifier = Modifier
                        .padding(bottom = 30.dp)
                        .fillMaxWidth(),
                    contentAlignment = Alignment.Center
                ) {
                    // The button passes onRechargeClick through unchanged and uses the same 300dp
                    // to 500dp width limits as the card. Its container colour comes from the
                    // BlackApp extension on the theme's colour scheme.
                    Button(
                        onClick = onRechargeClick,
                        modifier = Modifier
                            .height(45.dp)
                            .widthIn(min = 300.dp, max = 500.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.BlackApp
                        )
                    ) {
                        Text(
                            text = stringResource(R.string.manage_payments_recharge),
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onPrimary,
                                fontSize = 20.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = GilroyBold
                            )
                        )
                    }
                }
            } else {
                // When no prompt is shown, this keeps 10dp of space under the balances so the card
                // does not end right at the balance text.
                Spacer(Modifier.padding(bottom = 10.dp))
            }
        }
    }
}
