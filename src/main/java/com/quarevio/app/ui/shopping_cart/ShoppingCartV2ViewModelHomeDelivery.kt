/*
 * Stores the new home-delivery flag in UI state, then revalidates the current cart with it.
 */
package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartV2ViewModel.onHomeDeliveryChangedSync(homeDelivery: Boolean) {
    // Revalidation starts fresh with the new delivery choice.
    setUiState {
        it.copy(
            isHomeDeliveryEnable = homeDelivery
        )
    }
    // An absent cart is revalidated as an empty list.
    val articles = uiState.shoppingCartArticles ?: emptyList()
    initShoppingCartValidate(
        validateAgain = true, items = articles
    )
}
