package com.quarevio.app.ui.shopping_cart

internal suspend fun ShoppingCartV2ViewModel.onHomeDeliveryChangedSync(homeDelivery: Boolean) {
    // Clears the previous address and check results so revalidation starts fresh.
    setUiState {
        it.copy(
            homeDeliveryAddress = null,
            isHomeDeliveryCheck = null,
            isHomeDeliveryError = null,
            isHomeDeliveryEnable = homeDelivery
        )
    }
    val articles = uiState.shoppingCartArticles ?: emptyList()
    initShoppingCartValidate(
        oneTime = true, shoppingCartArticles = articles
    )
}
