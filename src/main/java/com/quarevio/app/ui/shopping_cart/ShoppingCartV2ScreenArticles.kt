/*
 * Renders the shopping cart's article section: a title, one ArticleItem for each cart article, and
 * an extra item for the home service when home delivery is enabled. Add and remove clicks on
 * articles go to the caller's callbacks with the clicked item. Private helpers update the delivery
 * drop-down's state inside coroutines. Each waits 500 ms before changing its flag, so the change
 * is seen after a fixed delay rather than at once.
 */
package com.quarevio.app.ui.shopping_cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.quarevio.app.R
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import com.quarevio.app.ui.theme.gilroyExtraBold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Reads the flag only after the wait and then inverts it, so two toggles launched close together
 * return it to its first value (false, then true, then false).
 */
private suspend fun toggleDeliveryExpanded(deliveryExpanded: MutableState<Boolean>) {
    delay(500)
    deliveryExpanded.value = !deliveryExpanded.value
}

// Launches the toggle of the delivery drop-down in the given scope.
private fun launchDeliveryDropDownToggle(
    scopeDropDownDeliveryItemShoppingCart: CoroutineScope,
    deliveryExpanded: MutableState<Boolean>
) {
    // The toggle runs in a coroutine in the given scope, so the caller does not wait for the 500
    // ms delay.
    scopeDropDownDeliveryItemShoppingCart.launch {
        toggleDeliveryExpanded(deliveryExpanded)
    }
}

/**
 * Sets the flag to true only after the 500 ms wait.
 */
private suspend fun focusDropDown(
    focusRequesterDropDownShoppingCart: MutableState<Boolean>
) {
    delay(500)
    focusRequesterDropDownShoppingCart.value = true
}

/**
 * Same as focusDropDown, but clears the flag after the same delay.
 */
private suspend fun unfocusDropDown(
    focusRequesterDropDownShoppingCart: MutableState<Boolean>
) {
    delay(500)
    focusRequesterDropDownShoppingCart.value = false
}

// Reacts to focus changes of the delivery drop-down.
private fun onDeliveryDropDownFocusChanged(
    scopeDropDownDeliveryItemShoppingCart: CoroutineScope,
    focusRequesterDropDownShoppingCart: MutableState<Boolean>,
    focusState: FocusState
) {
    // Each focus event starts a new coroutine, and none of the earlier ones are cancelled, so
    // quick focus changes each write their value in turn once their delay ends.
    if (focusState.isFocused) {
        scopeDropDownDeliveryItemShoppingCart.launch {
            focusDropDown(focusRequesterDropDownShoppingCart)
        }
    } else {
        scopeDropDownDeliveryItemShoppingCart.launch {
            unfocusDropDown(focusRequesterDropDownShoppingCart)
        }
    }
}

/**
 * The section is kept between 300 and 500 dp wide, and a null article list shows only the title.
 */
@Composable
fun Articles(
    state : ShoppingCartV2ViewModel.UiState,
    onAddArticleClick: (ShoppingCartItem) -> Unit,
    onRemoveArticleClick: (ShoppingCartItem) -> Unit,
) {
    Column(
        Modifier
            .widthIn(
                min = 300.dp,
                max = 500.dp
            )
            .padding(
                horizontal = 15.dp,
                vertical = 10.dp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //TITTLE
        Text(
            text = stringResource(R.string.shoppingcar_articles),
            Modifier
                .padding(
                    start = 10.dp,
                    bottom = 15.dp
                )
                .fillMaxWidth(),
            textAlign = TextAlign.Start,
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraBold,
                fontFamily = gilroyExtraBold
            )
        )
        //LIST ARTICLE
        state.shoppingCartArticles?.forEach { item ->
            ArticleItem(uiState = state,
                article = item,
                onAddArticleClick = { onAddArticleClick(it) },
                onRemoveArticleClick = { onRemoveArticleClick(it) }
            )
        }
        //SERVICE HOME
        if (state.isHomeDeliveryEnable) state.shoppingCartArticleHomeService?.let {
            // Only shown when home delivery is enabled and the service item is non-null; its empty
            // callbacks make add and remove clicks do nothing.
            ArticleItem(true,
                uiState = state,
                article = it,
                onAddArticleClick = {},
                onRemoveArticleClick = {}
            )
        }
    }
}
