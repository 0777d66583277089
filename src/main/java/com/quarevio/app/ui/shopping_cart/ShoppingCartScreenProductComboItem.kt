/*
 * Draws one combo in the shopping cart as a white card with three columns: an image, the names of
 * the cart lines that make up the combo with their toppings, and the combo's total price with a
 * delete button. The cart lines are found by matching randomIdCombo against
 * state.shoppingCartProductsCombos. The middle column adds up those lines into a local total, and
 * the right column reads that total to show the price. Deleting hands the card's own product to
 * onRemoveProductClick, not the matched lines.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.compose.bounceClick
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold

// ──────────────────────────────────────────────────────────────
// 📦 ITEM DE COMBO
// ──────────────────────────────────────────────────────────────
@Composable
fun ProductComboItem(
    state: ShoppingCartViewModel.UiState,
    product: ShoppingProductsView,
    onRemoveProductClick: (ShoppingProductsView) -> Unit
) {
    // Rebuilt on every composition. It is assigned inside the middle Column's content and read by
    // the right Column's price Text, which works because Row composes its children in declaration
    // order. If the cart has no combo list, the value stays 0.0.
    var totalCombo = 0.0

    // contenedor card
    Card(
        Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .padding(bottom = 15.dp)
            .clickable { }
            .heightIn(min = 100.dp, max = Dp.Infinity)
            .shadow(10.dp, RoundedCornerShape(15.dp))
            .background(Color.White, RoundedCornerShape(15.dp))
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = Color.White)
    ) {
        // The weights 1 : 3 : 1.5 split the row width. The image gets 1/5.5 of it, the product
        // list 3/5.5 and the price column 1.5/5.5.
        Row(
            Modifier.fillMaxSize(),
            Arrangement.Start, Alignment.Top
        ) {
            // LADO IZQ - image
            Box(
                Modifier
                    .padding(10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center

            ) {
                // Items whose randomIdCombo is the literal "{random_id}" show IconPlanQuarevio and
                // classificationName instead of the combo image and comboName.
                if (product.randomIdCombo == "{random_id}") {
                    IconPlanQuarevio(product)
                } else {
                    // Uses comboUrl when it is non-null and not empty, otherwise urlImagen. For
                    // example, a comboUrl of "" falls back to urlImagen. With a null
                    // contentDescription, accessibility services skip the image.
                    AsyncImage(
                        model = "${product.comboUrl?.takeIf { it.isNotEmpty() } ?: product.urlImagen}",
                        contentDescription = null,
                        modifier = Modifier.size(77.dp)
                    )
                }
            }
            // Centro - Información productos
            Column(
                Modifier
                    .padding(top = 10.dp)
                    .weight(3f)
                    .fillMaxHeight(),
                Arrangement.Center,
                Alignment.Start
            ) {

                // Nombre de producto
                val classificationName =
                    if (product.randomIdCombo == "{random_id}") product.classificationName.orEmpty()
                    else product.comboName.orEmpty()

                // The orEmpty calls above make a missing name render as a blank title.
                Text(
                    classificationName,
                    Modifier,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis, // Cortar texto largo
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = brandonGrotesqueBold
                    )
                )

                // Productos del carrito que forman este combo y su total

                val combosInCart = state.shoppingCartProductsCombos?.filter {
                    // Matching is by randomIdCombo equality, so every cart line carrying the
                    // literal "{random_id}" falls into the same group. If
                    // shoppingCartProductsCombos is null, combosInCart is null and nothing below
                    // is listed.
                    it.randomIdCombo == product.randomIdCombo
                }
                // A null totalAmount counts as zero. For example, lines of 12.5, null and 7.0 give
                // 19.5, and a null list gives 0.0.
                totalCombo = combosInCart?.sumOf { it.totalAmount ?: 0.0 } ?: 0.0

                // Each matched cart line gets one bold line for its description, followed by its
                // toppings.
                combosInCart?.forEach { combo ->
                    Text(
                        "${combo.descripcion}",
                        Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis, // Cortar texto largo
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandomMedium
                        )
                    )

                    // toppingsName holds comma-separated entries, each made of colon-separated
                    // fields. A null toppingsName adds no topping lines.
                    combo.toppingsName?.split(",")?.forEach {
                        // Field 3 is printed first, then field 0, then field 2 after "+$". Field 1
                        // is not shown. For example, "Cheese:x:1.50:2" renders as "2 Cheese
                        // (+$1.50)".
                        val subtoppings = it.split(":")
                        // Entries with fewer than four fields are dropped. So are entries whose
                        // field 3 is exactly "0". The test is a string comparison, so "00" or " 0"
                        // would still be shown.
                        if (subtoppings.size >= 4 && subtoppings[3] != "0")
                            // The topping price is printed as the raw field text with a literal
                            // dollar sign. It does not go through the currency formatter used for
                            // the combo total.
                            Text(
                                "${subtoppings[3]} ${subtoppings[0]} (+\$${subtoppings[2]})",
                                Modifier.fillMaxWidth(),
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis, // Cortar texto largo
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandomMedium
                                )
                            )
                    }
                }

            }

            // The right column holds the combo price and the delete button. The currency formatter
            // comes from the LocalCurrencyFormatter composition local.
            Column(
                Modifier
                    .weight(1.5f)
                    .padding(top = 10.dp, end = 15.dp)
                    .fillMaxHeight(),
                Arrangement.Center,
                Alignment.Start
            ) {

                //Precio del combo
                val currencyFormatter = LocalCurrencyFormatter.current
                // Shows the sum computed in the middle column, formatted by formatDecimal and
                // inserted into the shoppingcar_product_price string resource.
                Text(
                    stringResource(
                        R.string.shoppingcar_product_price,
                        currencyFormatter.formatDecimal(totalCombo)
                    ),
                    Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.End,
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold
                    )
                )

                //Boton de eliminar producto

                Box(
                    Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterEnd
                ) {

                    // The delete button is a 50dp black square, clipped to rounded corners before
                    // the background is drawn so the black fill follows the rounding. bounceClick
                    // comes before clickable in the modifier chain. The callback receives the
                    // card's product, so the caller decides what removing a combo covers.
                    Box(
                        Modifier
                            .padding(end = 16.dp)
                            .size(50.dp)
                            .clip(RoundedCornerShape(5.dp))
                            .background(Color.Black)
                            .bounceClick()
                            .clickable { onRemoveProductClick(product) },
                        contentAlignment = Alignment.Center
                    ) {
                        // Unlike the product image, the trash icon carries a resource-based
                        // content description, so accessibility services can announce it.
                        Icon(
                            painterResource(R.drawable.trash),
                            stringResource(R.string.shoppingcar_desc_delete_product_icon),
                            Modifier.size(30.dp),
                            tint = Color.White
                        )
                    }

                }

            }

        }

        // Espacio para el final del ítem
        Spacer(Modifier.padding(bottom = 10.dp))

    }
}
