/*
 * Renders the shopping cart's product section from the view model's UiState: a heading, each
 * standalone product with add and remove actions, one row per combo, and an optional home-service
 * row. Clicks go straight up through the three callbacks, so the caller makes every cart change.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.theme.gilroyExtraBold

/**
 * For combos, the callback receives the first entry with that randomIdCombo, because distinctBy
 * keeps the first occurrence.
 */
@Composable
fun Products(
    state: ShoppingCartViewModel.UiState,
    onAddProductClick: (ShoppingProductsView) -> Unit,
    onRemoveProductClick: (ShoppingProductsView) -> Unit,
    onRemoveProductComboClick: (ShoppingProductsView) -> Unit,
) {
    // The column is 300 to 500 dp wide, with the padding applied inside that width.
    Column(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(horizontal = 15.dp, vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(text = stringResource(id = R.string.shoppingcar_products),
            modifier = Modifier
                .padding(start = 10.dp, bottom = 15.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold,
            ),
            textAlign = TextAlign.Start
        )

        // A null product list shows nothing under the heading.
        state.shoppingCartProducts?.forEach {
            // Products with a randomIdCombo are skipped here and left to the combo section below.
            if ( it.randomIdCombo == null) {
                ProductItem(
                    product = it,
                    onAddProductClick = { item-> onAddProductClick(item) },
                    onRemoveProductClick = { item-> onRemoveProductClick(item) }
                )
            }
        }

        // One entry per combo
        state.shoppingCartProductsCombos?.distinctBy { it.randomIdCombo }?.let { products ->
            products.forEach { product ->
                ProductComboItem(
                    state = state,
                    product = product,
                    onRemoveProductClick = { onRemoveProductComboClick(product) }
                )
            }
        }

        // The home-service row needs both this flag and a non-null shoppingCartProductHomeService.
        // Its add and remove actions do nothing, so this list cannot change it.
        if(state.isHomeDeliveryEnable) {
            state.shoppingCartProductHomeService?.let {
                ProductItem(
                    isHomeService = true,
                    product = it,
                    onAddProductClick = {},
                    onRemoveProductClick = {}
                )
            }
        }
    }
}
