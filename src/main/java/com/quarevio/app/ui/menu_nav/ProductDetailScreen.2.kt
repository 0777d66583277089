/*
 * Draws three parts of a product-detail screen with Jetpack Compose: a radio list of
 * presentations, a bottom card with a quantity stepper, a total button and a cart badge, and a row
 * that adjusts one topping's quantity. None of these composables keeps state of its own. Each
 * reads ProductDetailViewModel.UiState or a passed model and hands taps to lambdas from the
 * caller, so a change appears only after the caller updates that state and recomposition runs.
 * PresentationsCompose passes each presentation entry to itemToCheck. Null state is tolerated by
 * falling back to defaults or skipping the affected text.
 */
package com.quarevio.app.ui.menu_nav

import android.annotation.SuppressLint
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Remove
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.quarevio.app.R
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.ui.compose.ButtonLeftDrawable
import com.quarevio.app.ui.compose.DashedDivider
import com.quarevio.app.ui.theme.buttonGreenDetail
import com.quarevio.app.ui.theme.gilroyBold
import com.quarevio.app.ui.theme.gilroyExtraBold
import com.quarevio.app.ui.theme.gilroyMedium

/**
 * Shows a heading and then one radio row per entry of state.presentationsSelection. If state or
 * the list is null, only the heading is drawn. Each entry is passed as itemToCheck's item, so its
 * generic T resolves to the entry type and a tap sends that same object to onPresentationClick.
 */
@Composable
fun PresentationsCompose(
    state: ProductDetailViewModel.UiState?,
    onPresentationClick: (Presentation) -> Unit
) {
    Column(
        modifier = Modifier.padding(top = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // widthIn runs before fillMaxWidth, so the heading fills the available width but stays
        // between 300 and 500 dp.
        Text(
            text = stringResource(R.string.presentations_type),
            modifier = Modifier
                .widthIn(min = 300.dp, max = 500.dp)
                .padding(8.dp, 0.dp, 8.dp, 0.dp)
                .fillMaxWidth(),
            style = TextStyle(
                fontSize = 24.sp,
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Start
            )
        )

        // The index is ignored. The price is turned into text with toString here, so the price
        // argument that itemToCheck receives from this caller is never null.
        state?.presentationsSelection?.forEachIndexed { _, item ->
            itemToCheck(
                item.isSelected,
                item.description,
                item.price.toString(),
                onClick = onPresentationClick,
                item
            )
        }

    }
}

/**
 * One selectable row: a radio button, a description that takes the free width, and an optional
 * price on the right. T must extend PresentationsSelection so the row can read item.isSelected for
 * its drawn state.
 */
@Composable
fun <T : PresentationsSelection> itemToCheck(
    selected: Boolean,
    description: String?,
    price: String?,
    onClick: (T) -> Unit,
    item: T
) {
    // selectable with Role.RadioButton makes the whole row tappable and gives it radio semantics
    // for accessibility. A tap anywhere on the row goes through the same guard as the button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 2.dp, 8.dp, 2.dp)
            .selectable(
                selected = item.isSelected,
                onClick = {
                    if (!selected) onClick(item)
                },
                role = Role.RadioButton
            ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button repeats the row's guarded callback, so tapping the circle itself behaves
        // exactly like tapping the row.
        RadioButton(
            modifier = Modifier.padding(0.dp),
            selected = item.isSelected,
            onClick = {
                if (!selected) onClick(item)
            },
            colors = RadioButtonDefaults.colors(
                selectedColor = colorResource(id = R.color.mymain),
                unselectedColor = colorResource(id = R.color.gray),
                disabledUnselectedColor = colorResource(id = R.color.gray)
            )
        )
        Spacer(modifier = Modifier.width(10.dp))
        // A null description becomes an empty string. weight(1f) gives this text all the leftover
        // width, which pushes the price to the end of the row.
        Text(
            text = description ?: "",
            modifier = Modifier
                .padding(start = 16.dp)
                .imePadding()
                .weight(1f),
            fontFamily = gilroyMedium,
            fontWeight = FontWeight.W400,
            fontSize = 14.sp,
            color = colorResource(R.color.titles)
        )
        // If price is null, the price text is left out entirely instead of shown empty.
        price?.let {
            Text(
                text = it,
                modifier = Modifier
                    .padding(start = 16.dp, end = 30.dp)
                    .imePadding(),
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Start,
                fontSize = 11.sp,
                color = colorResource(R.color.red)
            )
        }
    }
}

/**
 * Bottom bar card. A Row holds a quantity stepper and a total-price button, and a cart button is
 * layered over it at the top-end corner. Every button only invokes its lambda; counts and totals
 * change only when the caller updates state.
 */
@SuppressLint("UnrememberedMutableState")
@Composable
fun TotalAmountCompose(
    state: ProductDetailViewModel.UiState?,
    clickEvent: () -> Unit,
    cartEvent: () -> Unit,
    productAddClick: () -> Unit,
    productRemoveClick: () -> Unit,
) {
    val extendedFab = false
    // Only the top corners are rounded, which gives the card a sheet-like edge.
    Card(
        shape = RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
        elevation = CardDefaults.cardElevation(10.dp),
        colors = CardDefaults.cardColors(),
        modifier = Modifier.padding(8.dp)
    ) {
        // A Box is used so the cart button, aligned TopEnd, can overlap the Row. It is declared
        // after the Row, so it is drawn on top of it.
        Box(Modifier) {

        // SpaceBetween places the stepper group at the start and the total button at the end of
        // the full width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter)
                .padding(10.dp, 3.dp, 10.dp, 3.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Row(
                modifier = Modifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {

                // The minus button only calls productRemoveClick. No lower limit is checked here,
                // so any minimum quantity has to be enforced by the caller.
                FloatingActionButton(
                    onClick = { productRemoveClick() },
                    shape = CircleShape,
                    modifier = Modifier
                        .padding(0.dp)
                        .size(20.dp)
                        .padding(0.dp),
                    containerColor = colorResource(id = R.color.blue),
                    elevation = FloatingActionButtonDefaults.elevation(2.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Remove,
                        tint = Color.White,
                        contentDescription = null,
                        modifier = Modifier
                            .width(15.dp)
                            .height(15.dp)
                            .padding(0.dp),
                    )
                }
                // Shows 1 when state or productNumber is null. The explicit fontSize of 16 sp
                // overrides the style's 20 sp. The style still supplies the 20 sp line height, the
                // letter spacing and the black color, because no color argument is given.
                Text(
                    text = (state?.productNumber ?: 1).toString(),
                    textAlign = TextAlign.Center,
                    fontFamily = gilroyExtraBold,
                    fontWeight = FontWeight.ExtraBold,
                    modifier = Modifier
                        .padding(15.dp, 2.dp, 15.dp, 0.dp)
                        .widthIn(10.dp, 40.dp)
                        .height(20.dp),
                    fontSize = 16.sp,
                    style = TextStyle(
                        fontSize = 20.sp,
                        lineHeight = 20.sp,
                        letterSpacing = 0.1.sp,
                        color = colorResource(id = R.color.black)
                    )
                )

                // The plus button mirrors the minus button and only calls productAddClick, with no
                // upper limit checked here.
                FloatingActionButton(
                    onClick = { productAddClick() },
                    shape = CircleShape,
                    modifier = Modifier
                        .padding(0.dp)
                        .size(20.dp)
                        .padding(0.dp),
                    containerColor = colorResource(id = R.color.blue),
                    elevation = FloatingActionButtonDefaults.elevation(2.dp)
                ) {
                    Icon(
                        imageVector = Icons.Outlined.Add,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .width(15.dp)
                            .height(15.dp)
                            .padding(0.dp),
                    )
                }
            }

            // The main action button. Its label is the current total and its tap goes to
            // clickEvent.
            FloatingActionButton(
                onClick = { clickEvent() },
                shape = RoundedCornerShape(36.dp),
                elevation = FloatingActionButtonDefaults.elevation(2.dp),
                modifier = Modifier.padding(10.dp, 2.dp, 2.dp, 2.dp),
                containerColor = colorResource(id = R.color.mymain)
            ) {
                Row(
                    horizontalArrangement = Arrangement.SpaceAround,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.padding(10.dp)
                ) {
                    // When totalPrice is null, the button has no content at all: neither the
                    // amount nor the plus icon is drawn.
                    state?.totalPrice?.let {
                        Text(
                            text = "$it",
                            color = Color.White,
                            fontWeight = FontWeight.Bold,
                            fontSize = 12.sp,
                            fontFamily = gilroyExtraBold
                        )
                        Spacer(Modifier.width(2.dp))
                        Icon(
                            imageVector = Icons.Outlined.Add,
                            contentDescription = null,
                            tint = Color.White,
                            modifier = Modifier
                                .width(15.dp)
                                .height(15.dp)
                                .padding(5.dp, 0.dp, 0.dp, 0.dp),
                        )
                    }
                }
            }
        }
            // The cart button sits in the top-end corner of the Box, outside the Row's layout, and
            // sends taps to cartEvent.
            FloatingActionButton(
                onClick = { cartEvent() },
                shape = CircleShape,
                modifier = Modifier
                    .padding(5.dp)
                    .height(30.dp)
                    .align(Alignment.TopEnd),
                containerColor = colorResource(id = R.color.redAccent),
                elevation = FloatingActionButtonDefaults.elevation(2.dp)
            ) {
                // Shows the cart size plus one. For example, two products in productsInCart
                // display as "3".
                Text(
                    text = state?.productsInCart?.size?.plus(1).toString(),
                    textAlign = TextAlign.Left,
                    color = Color.White,
                    fontFamily = gilroyBold,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier
                        .padding(10.dp, 0.dp, 10.dp, 0.dp)
                        .widthIn(10.dp, 50.dp)
                        .height(20.dp),
                    fontSize = 12.sp,
                    style = TextStyle(
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        letterSpacing = 0.1.sp,
                        color = colorResource(id = R.color.white)
                    )
                )
                Icon(
                    imageVector = Icons.Default.ShoppingCart,
                    contentDescription = null,
                    tint = Color.White,
                    modifier = Modifier
                        .width(15.dp)
                        .height(15.dp)
                        .padding(5.dp, 0.dp, 0.dp, 0.dp),
                )

            }

    }
    }
}

/**
 * One topping row: the extra price and the name on the left, then a minus, count and plus stepper
 * on the right. The Topping passed as it goes to onRemove or onClick, and this row keeps no
 * quantity of its own.
 */
@Composable
fun itemAddTopping(onClick: (Topping) -> Unit, price: String?, onRemove: (Topping) -> Unit, it: Topping) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) lets the price and name take all the width the stepper does not use, so the
        // stepper stays at the right edge.
        Row(
            modifier = Modifier
                .padding(start = 0.dp, top = 0.dp, end = 0.dp, bottom = 0.dp)
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The price is wrapped as an increment. For example, a price of "5" renders as "(+5)".
            Text(
                text = "(+$price)",
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 0.dp),
                fontFamily = gilroyExtraBold,
                fontWeight = FontWeight.ExtraBold,
                textAlign = TextAlign.Start,
                fontSize = 11.sp,
                color = colorResource(R.color.red)
            )
            Spacer(modifier = Modifier.width(5.dp))
            // The quantity is also shown next to the name. For example, a topping named X with
            // quantity 2 reads "X (2)".
            Text(
                modifier = Modifier
                    .padding(start = 8.dp, bottom = 0.dp),
                text = "${it.nombre} (${it.quantity})",
                fontFamily = gilroyMedium,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Start,
                fontSize = 14.sp,
                color = colorResource(R.color.titles)
            )
        }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.End
        ) {
            // Minus passes the Topping to onRemove. Nothing here stops the count from going below
            // zero; that is left to the handler.
            FloatingActionButton(
                onClick = { onRemove(it) },
                elevation = FloatingActionButtonDefaults.elevation(2.dp),
                shape = CircleShape,
                containerColor = colorResource(id = R.color.white_solid),
                modifier = Modifier.size(20.dp),
                contentColor = Color.White
            ) {
                Icon(
                    Icons.Outlined.Remove,
                    modifier = Modifier.size(15.dp),
                    contentDescription = "botón -",
                    tint = colorResource(id = R.color.colorPrimaryBlue)
                )
            }

            Spacer(modifier = Modifier.width(10.dp))

            // Shows the same quantity as the label, so both update together when the caller's
            // Topping changes.
            Text(
                text = "${it.quantity}",
                fontFamily = gilroyMedium,
                fontWeight = FontWeight.W400,
                textAlign = TextAlign.Center,
                fontSize = 13.sp,
                color = colorResource(R.color.titles)
            )
            Spacer(modifier = Modifier.width(10.dp))

            // Plus passes the Topping to onClick, which serves as the increment callback for this
            // row.
            FloatingActionButton(
                onClick = { onClick(it) },
                elevation = FloatingActionButtonDefaults.elevation(2.dp),
                shape = CircleShape,
                containerColor = colorResource(id = R.color.white_solid),
                modifier = Modifier.size(20.dp),
                contentColor = Color.White
            ) {
                Icon(
                    Icons.Outlined.Add,
                    modifier = Modifier
                        .size(15.dp)
                        .padding(0.dp),
                    contentDescription = "botón +",
                    tint = colorResource(id = R.color.colorPrimaryBlue)
                )
            }
        }
    }
}
