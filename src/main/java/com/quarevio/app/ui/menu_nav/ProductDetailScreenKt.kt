/*
 * Provides the shared pieces of the product detail screen: a generic radio row for picking one
 * option, handlers that react to each option choice, and the bottom panel with quantity, total and
 * pay actions. Each option handler launches an animated scroll to the bottom of the given
 * ScrollState on the caller's scope and then sends the matching ProductDetailViewModelEvent
 * through the viewModelEvent callback. The topping handlers only forward an event and never
 * scroll. TotalAmountCompose reads quantity, price and the confirm flag from a possibly null
 * UiState and falls back to fixed defaults when it is null.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.domain.menu_nav.model.Flavor
import com.quarevio.app.domain.menu_nav.model.Grain
import com.quarevio.app.domain.menu_nav.model.Milk
import com.quarevio.app.domain.menu_nav.model.Presentation
import com.quarevio.app.domain.menu_nav.model.RecipeType
import com.quarevio.app.domain.menu_nav.model.Topping
import com.quarevio.app.ui.theme.brandomMedium
import com.quarevio.app.ui.theme.buttonRed
import com.quarevio.app.ui.theme.gilroyBold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.zIndex
import com.quarevio.app.R
import com.quarevio.app.ui.components.provider.LocalCurrencyFormatter
import com.quarevio.app.ui.theme.redApp

/**
 * Returns a suspend block instead of running the scroll, so the caller chooses the scope through
 * launch. maxValue is read only when the block starts, so the target is the bottom of the content
 * as measured at that moment. tween(500) makes the animation last 500 ms with FastOutSlowInEasing.
 */
private fun scrollAfterRecipeType(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

/**
 * Behaves the same as scrollAfterRecipeType. Being private to this file, it is used only by
 * presentationSelected.
 */
private fun scrollAfterPresentation(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

/**
 * Behaves the same as scrollAfterRecipeType. Within this file, it is used only by flavorSelected.
 */
private fun scrollAfterFlavor(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

/**
 * Behaves the same as scrollAfterRecipeType. Within this file, it is used only by grainSelected.
 */
private fun scrollAfterGrain(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

/**
 * Behaves the same as scrollAfterRecipeType. Within this file, it is used only by milkSelected.
 */
private fun scrollAfterMilk(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

/**
 * The type parameter T lets one row serve any option model. The row hands the same item value back
 * through onItemSelected, so the caller never has to map a name back to a model. Only the radio
 * button reacts to taps, because neither the row nor the name text has a click handler.
 */
@Composable
fun <T> itemToCheck(
    isSelected: Boolean,
    itemName: String?,
    itemCost: String? = null,
    onItemSelected: (T) -> Unit,
    item: T
) {
    // Selected radios use the brand red and unselected ones use black, for every row built here.
    val colors = RadioButtonDefaults.colors(
        selectedColor = buttonRed,
        unselectedColor = Color.Black
    )
    Column(
        modifier = Modifier
            .padding(bottom = 10.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // fillMaxHeight fills whatever height the enclosing Column allows. The 10 dp bottom
        // padding on that Column spaces consecutive option rows apart.
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null itemName is shown as an empty string, so the row still lays out with only the
            // cost and radio visible. maxLines = 1 keeps long names on a single line.
            Text(
                text = itemName ?: "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                maxLines = 1
            )
            // This spacer and the one after the cost share the leftover width equally, both having
            // weight 1f. The cost text therefore sits midway between the name and the radio. When
            // no cost is shown, the two spacers together push the radio to the end.
            Spacer(modifier = Modifier.weight(1f))
            // The extra cost is only shown for the selected item
            if (isSelected && itemCost != null) {
                // The "+$" prefix is literal text, and itemCost is appended exactly as passed,
                // without going through the currency formatter. For example, an itemCost of "0.50"
                // shows as "+$0.50".
                Text(
                    text = "+\$" + itemCost,
                    modifier = Modifier
                        .padding(start = 8.dp),
                    fontSize = 16.sp,
                    fontFamily = gilroyBold,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.weight(1f))
            // onClick fires even when the row is already selected, so the callback may receive the
            // same item again.
            RadioButton(
                selected = isSelected,
                onClick = {
                    onItemSelected(item)
                },
                modifier = Modifier.padding(end = 8.dp),
                colors = colors
            )
        }
    }
}

/**
 * launch returns at once, so the event below is sent in the same call while the scroll runs on the
 * scope. If the scope is already cancelled, the scroll never runs but the event is still sent.
 */
internal fun recipeTypeSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    type: RecipeType
) {
    scope.launch(block = scrollAfterRecipeType(scrollState))
    // The event is sent after the scroll is started. Any content change from the event can alter
    // maxValue before the block reads it.
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnRecipeTypeSelected(type))
}

/**
 * Follows the same launch-then-event order as recipeTypeSelected, this time for a presentation
 * choice.
 */
internal fun presentationSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    presentation: Presentation
) {
    scope.launch(block = scrollAfterPresentation(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnPresentationSelected(presentation))
}

/**
 * Follows the same launch-then-event order as recipeTypeSelected, this time for a flavor choice.
 */
internal fun flavorSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    flavor: Flavor
) {
    scope.launch(block = scrollAfterFlavor(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnFlavorSelected(flavor))
}

/**
 * Follows the same launch-then-event order as recipeTypeSelected, this time for a grain choice.
 */
internal fun grainSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    grain: Grain
) {
    scope.launch(block = scrollAfterGrain(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnGrainSelected(grain))
}

/**
 * Follows the same launch-then-event order as recipeTypeSelected. The event it sends is named
 * OnMilkTypeSelected.
 */
internal fun milkSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    milk: Milk
) {
    scope.launch(block = scrollAfterMilk(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnMilkTypeSelected(milk))
}

/**
 * Toppings trigger no scroll. The event constructor takes quantity first, which is the reverse of
 * this function's parameter order.
 */
internal fun toppingAddSelected(
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    topping: Topping,
    quantity: Int
) {
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnToppingAddSelected(quantity, topping))
}

/**
 * Mirrors toppingAddSelected with the remove event, and passes the quantity first in the same way.
 */
internal fun toppingRomeveSelected(
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    topping: Topping,
    quantity: Int
) {
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnToppingRomeveSelected(quantity, topping))
}

// Builds the total amount section: the quantity control, the total price text,
// the add-more action and the pay button, laid out in two stacked cards.
@Composable
fun TotalAmountCompose(
    state: ProductDetailViewModel.UiState?,
    onAddProductPressed: () -> Unit,
    onPayPressed: () -> Unit,
    onAddPressed: () -> Unit,
    onRemovePressed: () -> Unit,
) {
    // The formatter comes from the composition, so this composable needs an ancestor that provides
    // LocalCurrencyFormatter.
    val formatter = LocalCurrencyFormatter.current
    // fillMaxSize combined with BottomCenter pins the panel to the bottom of the available space.
    // zIndex 40 draws it above lower-zIndex siblings in the same parent.
    Box(
        modifier = Modifier
            .widthIn(min = 300.dp, max = 500.dp)
            .zIndex(40f)
            .fillMaxSize(),
        contentAlignment = Alignment.BottomCenter
    ){
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){
            // offset moves the drawn card 10 dp down without changing its layout slot, so it
            // overlaps the top of the card below. Its clickable has an empty handler, so taps on
            // it run no action.
            Card (
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .clickable(onClick = {

                    })
                    .height(75.dp)
                    .offset(y = 10.dp)
                    .shadow(
                        elevation = 20.dp,
                        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 1.dp, bottomEnd = 1.dp)
                    )
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(topStart = 15.dp, topEnd = 15.dp, bottomStart = 1.dp, bottomEnd = 1.dp))
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Row (
                    modifier = Modifier
                        .padding(15.dp, 0.dp)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(25.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // With no state, the quantity control shows 1.
                    AddRemoveItem(onRemovePressed, onAddPressed, state?.qty ?: 1)
                    // The total is qty times totalPrice, so totalPrice is treated as a per-item
                    // amount. For example, qty 3 and totalPrice 4.5 give 13.5 before formatting. A
                    // null state gives 1 * 0.0 = 0.0.
                    val formattedTotal = formatter.formatDecimal((state?.qty ?: 1) * (state?.totalPrice ?: 0.0))
                    Spacer(modifier = Modifier.weight(1f))
                    // The formatted total is inserted into the combo_detail_total string resource
                    // as its format argument.
                    Text(
                        modifier = Modifier.padding(start = 15.dp) ,
                        text = stringResource(id = R.string.combo_detail_total, formattedTotal),
                        textAlign = TextAlign.End,
                        style = TextStyle(
                            fontSize = 22.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold
                        ),
                    )
                }
            }
            // This card is 92 dp tall and has no offset, so its top edge sits under the 10 dp
            // overlap of the card above.
            Card (
                modifier = Modifier
                    .widthIn(min = 300.dp, max = 500.dp)
                    .clickable(onClick = {

                    })
                    .height(92.dp)
                    .shadow(
                        elevation = 20.dp,
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomStart = 1.dp,
                            bottomEnd = 1.dp
                        )
                    )
                    .background(
                        color = Color.White,
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            topEnd = 15.dp,
                            bottomStart = 1.dp,
                            bottomEnd = 1.dp
                        )
                    )
                    .fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White)
            ) {
                Row (
                    modifier = Modifier
                        .padding(30.dp, 0.dp)
                        .fillMaxSize(),
                    horizontalArrangement = Arrangement.spacedBy(25.dp),
                    verticalAlignment = Alignment.CenterVertically
                ){
                    // Add-more does nothing while state is null or enableConfirm is false. Taps
                    // are silently ignored, and the text looks the same in every case.
                    Text(
                        modifier = Modifier.clickable{
                            if (state != null && state.enableConfirm){
                                onAddProductPressed()
                            }
                        },
                        text = stringResource(id = R.string.combo_detail_add_more),
                        textAlign = TextAlign.Start,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            fontFamily = gilroyBold
                        ),
                    )
                    Box (
                        contentAlignment = Alignment.TopStart
                    ){
                        // Pay is not gated. onPayPressed runs on every tap, whatever the state or
                        // the enableConfirm flag.
                        Button(
                            onClick = {
                                onPayPressed()
                            },
                            modifier = Modifier
                                .height(45.dp)
                                .widthIn(min = 300.dp, max = 500.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = MaterialTheme.colorScheme.redApp
                            ),
                        ){

                            Row(
                                horizontalArrangement = Arrangement.spacedBy(5.dp)
                            ) {

                                // This 4 dp spacer plus the Row's 5 dp spacing places the label 9
                                // dp after the button's content start.
                                Spacer(modifier = Modifier.width(4.dp))
                                Text(
                                    text = stringResource(id = R.string.combo_detail_pay),
                                    textAlign = TextAlign.Start,
                                    style = TextStyle(
                                        color = Color.White,
                                        fontSize = 17.sp,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = gilroyBold
                                    ),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
