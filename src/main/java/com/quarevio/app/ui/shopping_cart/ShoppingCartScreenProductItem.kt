/*
 * Renders one shopping-cart line as a white rounded card with three weighted cells: a picture, the
 * product text and the price with a quantity stepper. The isHomeService flag changes all three
 * cells: it swaps the remote image for a bundled drawable, prefixes the title with a charge string
 * and drops the description and toppings, and it hides the stepper. The price shown is the unit
 * amount multiplied by the quantity, formatted through the currency formatter from the
 * composition. The minus and plus icons record the direction of the last press in local state
 * before calling back to the caller. The quantity text animates only when the caller supplies a
 * product whose recipeQty has changed.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.SizeTransform
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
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
import com.quarevio.app.ui.menu_nav.addAnimation
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.brandonGrotesqueBold
import com.quarevio.app.ui.theme.gilroyBold

@Composable
fun ProductItem(
    isHomeService: Boolean = false,
    product: ShoppingProductsView,
    onAddProductClick: (ShoppingProductsView) -> Unit,
    onRemoveProductClick: (ShoppingProductsView) -> Unit,
) {
    // Modifier order matters here: the 15dp bottom padding comes before shadow and background, so
    // the gap between cards sits outside the shadow and the white fill. fillMaxWidth comes last,
    // so the card fills the available width but stays within 300 to 500dp.
    Card(
        modifier = Modifier
            .widthIn(
                min = 300.dp,
                max = 500.dp
            )
            .padding(bottom = 15.dp)
            .clickable {
            }
            .heightIn(
                min = 100.dp,
                max = Dp.Infinity
            )
            .shadow(
                elevation = 10.dp,
                shape = RoundedCornerShape(15.dp)
            )
            .background(
                color = Color.White,
                shape = RoundedCornerShape(15.dp)
            )
            .fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White
        )
    ) {
        // Remembered per card and false at first, it holds the direction of the last stepper press
        // (true for add, false for remove). The quantity animation reads it as its direction flag.
        var state by remember {
            mutableStateOf(false)
        }
        // The three cells have weights 1, 3 and 2, so they share the row one sixth, one half and
        // one third. On a 480dp row that is about 80, 240 and 160dp before their own padding.
        Row(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The picture is centred in its cell at a fixed 77dp, whichever branch draws it.
            Box(
                modifier = Modifier
                    .padding(10.dp)
                    .weight(1f)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // Home-service lines use a bundled drawable and load no image from
                // product.urlImagen.
                if (isHomeService) {
                    Image(
                        painter = painterResource(R.drawable.home_service_ic),
                        contentDescription = null,
                        modifier = Modifier
                            .size(77.dp)
                    )
                } else {
                    AsyncImage(
                        model = product.urlImagen.toString(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(77.dp)
                    )
                }
            }
            // Only top padding is applied, so the text starts flush with the picture cell and can
            // run right up to the price cell.
            Column(
                modifier = Modifier
                    .padding(
                        top = 10.dp
                    )
                    .weight(3f)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // For a home-service line the title is the charge string followed by the
                // classification name. A null name leaves just the charge string, and no
                // description or toppings are drawn.
                if (isHomeService) {
                    Text(
                        text = stringResource(R.string.shoppingcar_charge) + (product.classificationName ?: ""),
                        modifier = Modifier,
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandonGrotesqueBold
                        ),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis
                    )
                } else {
                    // A null classificationName shows as an empty title rather than failing.
                    Text(
                        text = product.classificationName ?: "",
                        modifier = Modifier,
                        style = TextStyle(
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandonGrotesqueBold
                        ),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis
                    )
                    /* DESCRIPCION DEL PRODUCTO */
                    Text(
                        text = product.descripcion.orEmpty(),
                        modifier = Modifier
                            .fillMaxWidth(),
                        style = TextStyle(
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = brandomMedium
                        ),
                        textAlign = TextAlign.Start,
                        overflow = TextOverflow.Ellipsis
                    )
                    //Added toppings lista --------------------------------
                    product.toppingsName?.split(",")?.forEach { topping ->
                        val toppingSplit = topping.split(":")
                        // A comma-separated topping entry with fewer than four colon-separated
                        // fields is skipped. Field 3 is compared as
                        // text, so only the exact string "0" is skipped ("00" still shows). For
                        // example, "Name:a:5:2" renders as "2 Name (+$5)". Field 1 is never read.
                        if (toppingSplit.size > 3 && toppingSplit[3] != "0") {
                            Text(
                                text = toppingSplit[3] + " " + toppingSplit[0] + " (+$" + toppingSplit[2] + ")",
                                modifier = Modifier
                                    .fillMaxWidth(),
                                style = TextStyle(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold,
                                    fontFamily = brandomMedium
                                ),
                                textAlign = TextAlign.Start,
                                overflow = TextOverflow.Ellipsis
                            )
                        }
                    }
                }
            }
            // The price cell is right-aligned through TextAlign.End, and the stepper below it is
            // pushed to the end by its Box.
            Column(
                modifier = Modifier
                    .weight(2f)
                    .padding(
                        top = 10.dp,
                        end = 15.dp
                    )
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The formatter comes from the composition, so whatever provides
                // LocalCurrencyFormatter higher in the tree decides how the amount is written.
                val currency = LocalCurrencyFormatter.current
                // A null totalAmount gives 0.0, and a null recipeQty counts as 1. For example,
                // totalAmount 12.5 with recipeQty 3 shows 37.5, and totalAmount 12.5 with
                // recipeQty null shows 12.5.
                val totalProd = product.totalAmount?.times(product.recipeQty?:1) ?: 0.0
                Text(
                    text = stringResource(
                        R.string.shoppingcar_product_price,
                        currency.formatDecimal(totalProd)
                    ),
                    modifier = Modifier
                        .padding(bottom = 8.dp)
                        .fillMaxWidth(),
                    style = TextStyle(
                        fontSize = 20.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = gilroyBold
                    ),
                    textAlign = TextAlign.End
                )
                // Boton para agregar o remover
                if (!isHomeService) {
                    // The stepper sits inside a full-width Box so it can be aligned to the end
                    // while it takes only the width of its content.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth(),
                        contentAlignment = Alignment.CenterEnd
                    ) {
                        // The stepper is drawn as a grey pill, with the minus icon, the count and
                        // the plus icon spaced 15dp apart and centred vertically.
                        Row(
                            modifier = Modifier
                                .background(
                                    colorResource(R.color.gray_stroke_card),
                                    CircleShape
                                )
                                .border(
                                    1.dp,
                                    Color.Transparent,
                                    CircleShape
                                )
                                .clickable {
                                },
                            horizontalArrangement = Arrangement.spacedBy(15.dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The minus icon is tinted gray and the plus icon black, but the code
                            // enables both and treats them alike.
                            Icon(
                                imageVector = Icons.Filled.Remove,
                                contentDescription = stringResource(R.string.shoppingcar_desc_delete_product_icon),
                                modifier = Modifier
                                    .size(25.dp)
                                    .clickable {
                                        // The direction is set before the callback, so it is
                                        // already false when the caller comes back with the
                                        // lowered quantity and the animation is built.
                                        state = false
                                        // This composable does not change the quantity itself. The
                                        // caller must update the product and recompose for the
                                        // count to change.
                                        onRemoveProductClick(product)
                                    },
                                tint = Color.Gray
                            )
                            // The content is keyed on product.recipeQty, so a transition runs only
                            // when a recomposition brings a different quantity. The direction
                            // comes from the state set by the last icon press, and
                            // SizeTransform(true) clips the content while the size changes.
                            AnimatedContent(
                                targetState = product.recipeQty,
                                transitionSpec = {
                                    addAnimation(
                                        upOrDown = state
                                    ) using SizeTransform(true)
                                }, label = "", content = {
                                    Text(
                                        text = it.toString(),
                                        fontSize = 20.sp,
                                        fontWeight = FontWeight.Bold
                                    )
                                }
                            )
                            // The plus icon mirrors the minus icon: it sets the direction to true,
                            // then hands the product to onAddProductClick.
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = stringResource(R.string.shoppingcar_desc_add_product_icon),
                                modifier = Modifier
                                    .size(25.dp)
                                    .clickable {
                                        // The flag is set before the callback for the same reason
                                        // as on the minus icon: the add direction must be in place
                                        // when the raised quantity arrives.
                                        state = true
                                        onAddProductClick(product)
                                    },
                                tint = Color.Black
                            )
                        }
                    }
                }
            }
        }
        // The Spacer has no size of its own, so its 10dp bottom padding is its whole height. It
        // adds that space inside the card, below the row.
        Spacer(
            modifier = Modifier
                .padding(bottom = 10.dp)
        )
    }
}
