/*
 * Renders the payment card of the shopping cart, where the amount to pay is split between a wallet
 * balance and a prepaid balance. The composable holds no state of its own: it reads everything
 * from the `UiState` it is given and reports each amount edit through `onWalletChanged` or
 * `onPrepaidChanged`, so the displayed values change only when the caller updates the state and
 * recomposes. The customer's balances come from the converted fields when they are present and
 * from the raw fields otherwise. Those balances are shown under each input and summed to decide
 * whether to offer a recharge through `onRechargeClick`.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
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
import com.quarevio.app.ui.components.provider.localCurrencyFormatter
import com.quarevio.app.ui.theme.blackApp
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold

// Payment section of the shopping cart screen: wallet and prepaid balances,
// the amount inputs and the recharge prompt when the balance is not enough.
@Composable
fun PaymentShoppingCart(
    state: ShoppingCartV2ViewModel.UiState,
    onWalletChanged: (Double) -> Unit,
    onPrepaidChanged: (Double) -> Unit,
    onRechargeClick: () -> Unit
) {
    // Taken from the composition local so that both balance labels are formatted the same way as
    // amounts elsewhere in the app.
    val currencyFormatter = localCurrencyFormatter.current
    Card(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(horizontal = 15.dp)
            .clickable { }
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(Color.White, RoundedCornerShape(15.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White),
    ) {
        // Top to bottom, the column holds: the title, the label row, the input row, the
        // available-balance row, and then either the recharge prompt or a plain bottom spacer.
        Column {
            Text(
                text = stringResource(id = R.string.shoppingcar_payment),
                modifier = Modifier
                    .padding(start = 10.dp, top = 15.dp, bottom = 15.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.ExtraBold, fontFamily = gilroyExtraBold)
            )

            // The label row, the input row and the balance row all use 20 dp side padding and two
            // weight-1f cells. This keeps each label directly above its input and its balance.
            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.monedero),
                            contentDescription = stringResource(id = R.string.shoppingcar_desc_wallet),
                            modifier = Modifier.height(40.dp)
                        )
                        Text(
                            text = stringResource(id = R.string.shoppingcar_wallet),
                            modifier = Modifier.padding(start = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold)
                        )
                    }
                }
                // The horizontal padding on an empty spacer gives a 10 dp gap, 5 dp on each side.
                // The input row uses the same gap so that its columns line up with this one.
                Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                Box(modifier = Modifier.weight(1f).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    Row(
                        modifier = Modifier.fillMaxSize(),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_tarjeta),
                            contentDescription = stringResource(id = R.string.shoppingcar_desc_prepaid),
                            modifier = Modifier.height(40.dp)
                        )
                        Text(
                            text = stringResource(id = R.string.shoppingcar_prepaid),
                            modifier = Modifier.padding(start = 5.dp),
                            textAlign = TextAlign.Start,
                            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold)
                        )
                    }
                }
            }

            Spacer(modifier = Modifier.padding(bottom = 10.dp))

            // Each field starts from the amount held in state and forwards every edit unchanged to
            // its callback. Nothing here clamps the entered value to the customer's balance.
            Row(modifier = Modifier.padding(horizontal = 20.dp).fillMaxSize(), verticalAlignment = Alignment.Top) {
                CurrencyInputField(
                    initialValue = state.wallet,
                    onValueChanged = onWalletChanged,
                    modifier = Modifier.weight(1f)
                )
                Spacer(modifier = Modifier.padding(horizontal = 5.dp))
                CurrencyInputField(
                    initialValue = state.prepaid,
                    onValueChanged = onPrepaidChanged,
                    modifier = Modifier.weight(1f)
                )
            }

            Spacer(modifier = Modifier.padding(bottom = 5.dp))

            Row(
                modifier = Modifier
                    .padding(horizontal = 20.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top
            ) {
                // Each value falls back in order: the converted field, then the raw field, then
                // 0.0. For example, with `saldoMonederoConvertido` null and `saldoMonedero` 120.5,
                // the wallet limit is 120.5. With no customer, both limits are 0.0.
                val maxWallet = state.customer?.saldoMonederoConvertido ?: state.customer?.saldoMonedero ?: 0.0
                val maxPrepaid = state.customer?.saldoPrepagoConvertido ?: state.customer?.saldoPrepago ?: 0.0
                val currencyCode = state.customer?.codigoMonedaConvertido ?: state.customer?.codigoMoneda ?: ""

                // Shows the wallet amount available to spend, formatted by the shared formatter
                // and combined with the currency code through the string resource. The prepaid
                // text below does the same for the prepaid amount.
                Text(
                    text = stringResource(R.string.shoppingcar_price_with_currency, currencyFormatter.formatDecimal(maxWallet), currencyCode),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                    )
                )
                Text(
                    text = stringResource(R.string.shoppingcar_price_with_currency, currencyFormatter.formatDecimal(maxPrepaid), currencyCode),
                    modifier = Modifier.weight(1f).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = brandomMedium,
                    )
                )
            }

            // These values are recomputed because the earlier ones are scoped to the Row lambda
            // above. The same fallback chain is used, so both places agree on the limits.
            val maxWallet = state.customer?.saldoMonederoConvertido ?: state.customer?.saldoMonedero ?: 0.0
            val maxPrepaid = state.customer?.saldoPrepagoConvertido ?: state.customer?.saldoPrepago ?: 0.0
            val shoppingCartTotal = state.shoppingCartTotal ?: 0.0
            // The whole cart total is compared with the sum of both balances, not with either
            // balance alone. For example, wallet 50 plus prepaid 30 gives 80, which is below a
            // total of 100, so the balance is not enough. A null total counts as 0.0, so with no
            // total the balance is always enough.
            val hasEnoughBalance = (maxWallet + maxPrepaid) >= shoppingCartTotal
            // This is true only when home delivery is enabled and the total is below the minimum
            // purchase for home service. A null minimum counts as 0.0, so in that case it is false
            // for any non-negative total.
            val shouldShowPurchaseMinimumNeed = state.isHomeDeliveryEnable && shoppingCartTotal < (state.minimumPurchaseAmountHomeService ?: 0.0)

            // The recharge prompt appears only when the balances fall short and the
            // minimum-purchase condition does not apply. With the 80-against-100 example and home
            // delivery off, the prompt is shown.
            if (!hasEnoughBalance && !shouldShowPurchaseMinimumNeed) {
                Text(
                    text = stringResource(id = R.string.shoppingcar_dont_have_sufficient_balance),
                    modifier = Modifier.padding(top = 10.dp, bottom = 10.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold)
                )
                Text(
                    text = stringResource(id = R.string.shoppingcar_would_like_recharge),
                    modifier = Modifier.padding(top = 10.dp, bottom = 20.dp).fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium, fontFamily = brandomMedium)
                )
                Box(modifier = Modifier.padding(bottom = 30.dp).fillMaxWidth(), contentAlignment = Alignment.Center) {
                    // Clicking only calls `onRechargeClick`. Any navigation or top-up flow is left
                    // to the caller.
                    Button(
                        onClick = { onRechargeClick() },
                        modifier = Modifier
                            .height(45.dp)
                            .width(220.dp)
                            .widthIn(min = 300.dp, max = 500.dp),
                        enabled = true,
                        colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.blackApp),
                    ) {
                        Text(
                            text = stringResource(id = R.string.shoppingcar_charge_wallet),
                            textAlign = TextAlign.Center,
                            style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = gilroyBold, color = Color.White)
                        )
                    }
                }
            } else {
                // When there is no prompt, this spacer keeps a 10 dp bottom margin so the card
                // does not end flush against the balance row.
                Spacer(modifier = Modifier.padding(bottom = 10.dp))
            }
        }
    }
}
