/*
 * Renders the shopping cart's order-information section from the view model's UI state: when
 * promotions exist, a titled column lists one row per promotion with its short name and its
 * discount as a currency amount. OrderInfoShoppingCart reads the currency formatter from a
 * composition local, builds both label strings for each promotion and passes them to
 * OrderInformationItemShoppingCart, which lays out the name on the left and the amount flush
 * right. Every row here is drawn with the divider flag off, so its background is transparent.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold
import java.math.RoundingMode

@Composable
fun OrderInfoShoppingCart(state: ShoppingCartV2ViewModel.UiState) {
    val currencyFormatter = LocalCurrencyFormatter.current
    // A null or empty promotions list emits nothing, not even the title, and the loop below relies
    // on this check to treat the list as non-null.
    if(!state.promotions.isNullOrEmpty()){
    // The section width is kept between 300 and 500 dp, whatever the parent offers.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(vertical = 15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.shoppingcar_order_information),
            modifier = Modifier
                .padding(start = 25.dp, bottom = 15.dp)
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = gilroyBold
            )
        )
        for (x in state.promotions) {
            // A missing discount is shown as zero, and HALF_EVEN rounds ties to the even digit: if
            // the formatter keeps two decimals, 0.125 becomes 0.12 and 0.375 becomes 0.38.
            val discount = currencyFormatter.formatDecimal(x.discount ?: 0.0, RoundingMode.HALF_EVEN)
            // The amount string takes the formatted discount and the branch currency code, with an
            // empty code when the state has none.
            OrderInformationItemShoppingCart(
                stringResource(
                    R.string.shoppingcar_product_name_price,
                    x.shortName.toString()
                ),
                stringResource(R.string.shoppingcar_price_with_currency, discount, state.currencyCodeSucursal ?: ""),
                false
            )
        }
    }
    }
}

@Composable
fun OrderInformationItemShoppingCart(
    item: String, price: String, divider: Boolean = false
) {
    // Only a true divider flag gives the row the theme's divider colour, and otherwise the row has
    // no visible background.
    val color = if (divider)
        MaterialTheme.colorScheme.dividerConfig
    else
        Color.Transparent
    // The box fills all the space its parent allows, so the background colour covers the whole row
    // area and not just the text.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier.padding(horizontal = 0.dp, vertical = 0.dp)
            .background(color)
            .fillMaxSize()
    ) {
        Row(
            modifier = Modifier.padding(10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = item,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = 15.dp,
                        end = 15.dp
                    ),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )
            // Weight 1 gives the price all the width left after the name, so end alignment places
            // the amount at the row's right edge.
            Text(
                text = price,
                modifier = Modifier
                    .weight(1f)
                    .padding(
                        end = 15.dp
                    )
                    .fillMaxHeight(),
                textAlign = TextAlign.End,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold
                )
            )
        }
    }
}
