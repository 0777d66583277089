/*
 * Renders two parts of the shopping cart screen: a 77 dp thumbnail for a plan or combo product
 * with a small badge laid over its bottom edge, and a favorites row. The row appears only when the
 * UI state says no plan or combo is in the cart. Both composables are stateless. The favorites row
 * reads the view model's UiState and reports taps through a callback, so toggling and saving are
 * left to the caller.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.planMenuQuarevioCardShoppingCart

/**
 * Stacks the image and the badge in one Box, so the Card can be aligned to the bottom of the same
 * 77 dp square that the image fills.
 */
@Composable
fun IconPlanQuarevio(product: ShoppingProductsView) {
    Box(
        modifier = Modifier.size(77.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Prefer the combo image; fall back to the product image when it is missing or empty
        val comboUrl =
            product.comboUrl?.takeIf { it.isNotEmpty() } ?: product.urlImagen
        AsyncImage(
            model = comboUrl.toString(),
            contentDescription = null,
            modifier = Modifier.size(77.dp)
        )

            // The badge is pinned to the bottom centre and matches the image's 77 dp width; its
            // label is the fixed text 4x, whatever product is passed in.
            Card(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .width(77.dp)
                    .fillMaxWidth()
                    .clickable(onClick = { }),
                shape = MaterialTheme.shapes.medium,
                elevation = CardDefaults.cardElevation(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.planMenuQuarevioCardShoppingCart
                ),
            ) {
                Text(
                    modifier = Modifier.fillMaxSize(),
                    text = "4x",
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        fontSize = 11.sp,
                        color = MaterialTheme.colorScheme.surfaceVariant,
                        fontWeight = FontWeight.SemiBold
                    )
                )
            }
        }
}
/**
 * Draws nothing at all when the state flag is false, so the caller needs no visibility check of
 * its own.
 */
@Composable
fun AddFavorites(
    state: ShoppingCartViewModel.UiState,
    onSaveFavoriteClick: () -> Unit
) {
    if (state.noExistPlanOrComboOnShoppingCart) {
        // The width is bounded to between 300 and 500 dp, with the 30 dp horizontal padding
        // applied inside that bound, so the icon and label stay left-aligned on both narrow and
        // wide screens.
        Row(
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(horizontal = 30.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The tint compares against true, so a null isFavorite shows black, the same as false.
            // Only a tap on the icon, not the label, calls onSaveFavoriteClick, and the colour
            // changes only when the caller supplies a new state.
            Icon(
                painter = painterResource(id = com.quarevio.app.R.drawable.favoritos),
                contentDescription = stringResource(R.string.shoppingcar_desc_favorites),
                modifier = Modifier.clickable { onSaveFavoriteClick() },
                tint = if (state.isFavorite == true) {
                    Color.Red
                } else {
                    Color.Black
                }
            )
            // fillMaxWidth lets the label take the rest of the row after the icon and its 5 dp
            // gap.
            Text(
                text = stringResource(R.string.shoppingcar_add_to_favorites),
                modifier = Modifier
                    .padding(start = 5.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Start,
                style = TextStyle(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = brandonGrotesqueBold
                ),
            )
        }
    }
}
