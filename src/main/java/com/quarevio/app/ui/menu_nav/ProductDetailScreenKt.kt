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

/**
 * The lambda reads maxValue only when the launched coroutine runs, so the scroll goes to the
 * bottom as measured then, over 500 ms.
 */
private fun scrollAfterRecipeType(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

private fun scrollAfterPresentation(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

private fun scrollAfterFlavor(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

private fun scrollAfterGrain(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

private fun scrollAfterMilk(scrollState: ScrollState): suspend CoroutineScope.() -> Unit = {
    scrollState.animateScrollTo(value = scrollState.maxValue, animationSpec = tween(500, easing = FastOutSlowInEasing))
}

/**
 * Renders one option row with a radio button; the caller decides which item is selected and
 * handles the click.
 */
@Composable
fun <T> itemToCheck(
    isSelected: Boolean,
    itemName: String?,
    itemCost: String? = null,
    onItemSelected: (T) -> Unit,
    item: T
) {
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
        Row(
            modifier = Modifier
                .fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // A null name shows an empty label and keeps the row layout; long names are cut to one
            // line.
            Text(
                text = itemName ?: "",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .align(Alignment.CenterVertically),
                fontSize = 16.sp,
                fontFamily = brandomMedium,
                maxLines = 1
            )
            // With a weighted spacer on each side, the cost text sits centred between the name and
            // the radio button. When the cost is hidden, the two spacers share the gap and the
            // button stays at the end.
            Spacer(modifier = Modifier.weight(1f))
            // The extra cost is only shown for the selected item
            if (isSelected && itemCost != null) {
                // itemCost is shown exactly as given, so "0.50" appears as "+$0.50"; it is not
                // formatted here.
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
            // Only the radio button reacts to clicks; tapping the name or cost does nothing.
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

private fun recipeTypeSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    type: RecipeType
) {
    // Launching does not suspend, so the selection event is sent right away and never waits for
    // the scroll animation to finish.
    scope.launch(block = scrollAfterRecipeType(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnRecipeTypeSelected(type))
}

private fun presentationSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    presentation: Presentation
) {
    scope.launch(block = scrollAfterPresentation(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnPresentationSelected(presentation))
}

private fun flavorSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    flavor: Flavor
) {
    scope.launch(block = scrollAfterFlavor(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnFlavorSelected(flavor))
}

private fun grainSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    grain: Grain
) {
    scope.launch(block = scrollAfterGrain(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnGrainSelected(grain))
}

private fun milkSelected(
    scope: CoroutineScope,
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    scrollState: ScrollState,
    milk: Milk
) {
    scope.launch(block = scrollAfterMilk(scrollState))
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnMilkTypeSelected(milk))
}

/**
 * Toppings change a quantity rather than a single choice, so no scroll is started here.
 */
private fun toppingAddSelected(
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    topping: Topping,
    quantity: Int
) {
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnToppingAddSelected(quantity, topping))
}

/**
 * The quantity goes first, matching the event's argument order.
 */
private fun toppingRomeveSelected(
    viewModelEvent: (ProductDetailViewModel.ProductDetailViewModelEvent) -> Unit,
    topping: Topping,
    quantity: Int
) {
    viewModelEvent(ProductDetailViewModel.ProductDetailViewModelEvent.OnToppingRomeveSelected(quantity, topping))
}
