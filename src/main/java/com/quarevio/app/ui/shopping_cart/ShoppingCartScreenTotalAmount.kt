/*
 * Renders the shopping cart's bottom panel: a card with the cart total and an optional low-balance
 * notice, overlapped by a shorter card holding the add-more link and the pay button. Both cards
 * read the same UiState, and every user action leaves through the two callbacks, so the caller
 * decides what adding products or paying does. The notice uses a balance computed here, while the
 * pay button relies on the state's own insufficientBalance flag.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.linkConfig
import com.quarevio.app.ui.theme.redApp

@Composable
internal fun TotalAmount(
    state: ShoppingCartViewModel.UiState,
    onAddProductPressed: () -> Unit,
    onShoppingCartPayClick: () -> Unit
) {
    val formatter = LocalCurrencyFormatter.current
    // One shape is shared by each card's shadow layer and background so the shadow and the white
    // fill follow the same 16dp corners.
    val shape = RoundedCornerShape(16.dp)
    // Both cards align to the bottom of this Box; the second card is declared later, so it is
    // drawn over the lower part of the first.
    Box(modifier = Modifier.widthIn(min = 300.dp, max = 500.dp)) {
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    this.shape = shape
                    // Setting the shape inside graphicsLayer makes the 20dp shadow follow the
                    // rounded outline instead of a rectangle.
                    shadowElevation = 20.dp.toPx()
                }
                .background(Color.White, shape)
                .padding(top = 16.dp, bottom = 112.dp),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            Row(
                Modifier
                    .padding(horizontal = 32.dp, vertical = 8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A missing customer or either missing balance counts as 0.0, e.g. saldoMonedero
                // 20.0 and saldoPrepago null give a balance of 20.0.
                val balance = (state.customer?.saldoMonedero ?: 0.0) + (state.customer?.saldoPrepago ?: 0.0)
                val total = state.shoppingCartTotal ?: 0.0
                // With that 20.0 balance and a total of 35.0, the balance is insufficient.
                val insufficientAmount = balance < total
                // A null minimum counts as 0.0, so with a non-negative total this is only true
                // when home delivery is on and a real minimum is not yet met, e.g. 35.0 against a
                // minimum of 50.0.
                val minimumAmount = state.isHomeDeliveryEnable && total < (state.minimumPurchaseAmountHomeService ?: 0.0)
                // The balance warning is hidden while the home-delivery minimum is not reached
                if (insufficientAmount && !minimumAmount) {
                    Text(
                        stringResource(id = R.string.shoppingcar_insufficiente_balance),
                        modifier = Modifier,
                        color = MaterialTheme.colorScheme.linkConfig,
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Medium,
                            fontFamily = brandomMedium
                        )
                    )
                }

                // A null total is shown as 0 here, and the text takes the rest of the row width so
                // End alignment pushes it to the right edge.
                Text(
                    text = stringResource(
                        id = R.string.shoppingcar_total_cart,
                        formatter.formatDecimal(total),
                        ""
                    ),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        fontSize = 22.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold
                    )
                )
            }
        }
        // This fixed 96dp card is the one the first card's bottom padding makes room for.
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .height(96.dp)
                .align(Alignment.BottomCenter)
                .graphicsLayer {
                    this.shape = shape
                    shadowElevation = 20.dp.toPx()
                }
                .background(Color.White, shape),
            colors = CardDefaults.cardColors(
                containerColor = Color.White
            )
        ) {
            Row(
                Modifier
                    .padding(horizontal = 30.dp)
                    .fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(25.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    stringResource(id = R.string.shoppingcar_add_more),
                    modifier = Modifier.clickable { onAddProductPressed() },
                    textAlign = TextAlign.Start,
                    style = TextStyle(
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold
                    )
                )
                Box {
                    // The button is disabled whenever the total is null, even though the total
                    // text then reads 0, and its enabled state follows state.insufficientBalance
                    // rather than the balance computed above.
                    Button(
                        onClick = { onShoppingCartPayClick() },
                        modifier = Modifier
                            .height(45.dp)
                            .widthIn(min = 300.dp, max = 500.dp),
                        content = { Text("Ir a pagar".uppercase(), fontSize = 18.sp) },
                        enabled = !state.insufficientBalance && state.shoppingCartTotal != null,
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.redApp
                        )
                    )
                }
            }
        }
    }
}
