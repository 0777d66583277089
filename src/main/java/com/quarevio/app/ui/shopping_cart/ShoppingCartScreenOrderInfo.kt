/*
 * Builds the shopping cart's order-summary panel from ShoppingCartViewModel.UiState. OrderInfo
 * reads the validated order's promotions and the cart total, formats each amount with the currency
 * formatter taken from the composition, and passes each label and price pair to
 * OrderInforamtionItem. That item lays them out as a left label and a right-aligned price. The
 * total row is passed bold = true, which switches its background to the theme's dividerConfig
 * color.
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
import com.quarevio.app.ui.components.provider.localCurrencyFormatter
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.dividerConfig
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun OrderInfo(state: ShoppingCartViewModel.UiState) {
    // Read from a composition local, so whichever provider encloses this screen decides how every
    // amount below is formatted.
    val localCurrency = localCurrencyFormatter.current
    // Only shown when the validated order carries at least one promotion
    if (state.validateOrder?.promotions != null && state.validateOrder.promotions.isNotEmpty()) {
        // Whatever width the parent offers, the panel stays between 300 and 500 dp wide, so rows
        // don't stretch across wide screens.
        Column(
            modifier = Modifier
                .widthIn(300.dp, 500.dp)
                .padding(vertical = 15.dp)
        ) {
            Text(
                modifier = Modifier
                    .padding(start = 25.dp, bottom = 15.dp)
                    .fillMaxWidth(),
                text = stringResource(R.string.shoppingcar_order_information),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold
                )
            )
            // Emits one row per promotion in list order; a promotion with a null discount is still
            // shown, formatted as 0.0, rather than skipped.
            state.validateOrder.promotions.forEach { promotion ->
                val discount = promotion.discount ?: 0.0
                OrderInforamtionItem(
                    item =  stringResource(R.string.shoppingcar_product_name_price, promotion.shortName.toString()),
                    price = stringResource(R.string.shoppingcar_price_with_currency,
                        localCurrency.formatDecimal(discount), "MXN")
                )
            }
            // The total row sits inside the promotions check, so a cart without promotions shows
            // neither the heading nor the total; a null total is formatted as 0.0, and like the
            // promotion rows it passes the literal "MXN" as the second format argument.
            val shoppingCartTotal = state.shoppingCartTotal ?: 0.0
            val totalFormated = localCurrency.formatDecimal(shoppingCartTotal)
            OrderInforamtionItem(
                item =  stringResource(R.string.shoppingcar_total),
                price = stringResource(R.string.shoppingcar_price_with_currency,
                    totalFormated, "MXN"),
                bold = true
            )
        }
    }
}

/**
 * The bold flag only changes the row background, because both Text styles below are fixed
 * regardless of it.
 */
@Composable
fun OrderInforamtionItem(
    item:String,price:String,bold:Boolean=false
){
    Box (modifier = Modifier.padding()
        .background(color = if (bold) MaterialTheme.colorScheme.dividerConfig else Color.Transparent)
        .fillMaxSize(), contentAlignment = Alignment.TopStart
    ){
        Row( modifier = Modifier.padding(10.dp), horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ){
            // The label takes only the width its text needs plus 15 dp on each side.
            Text(
                modifier= Modifier
                    .fillMaxHeight()
                    .padding(start = 15.dp, end = 15.dp),
                text=item,textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = brandomMedium
                )
            )
            // weight(1f) gives the price all width left after the label, so TextAlign.End pins it
            // to the row's right edge however long the label is.
            Text(modifier= Modifier
                .weight(1f)
                .padding(end = 15.dp)
                .fillMaxHeight(),
                text =price,textAlign = TextAlign.End,
                style = TextStyle(
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = gilroyBold
                )
            )
        }
    }
}
