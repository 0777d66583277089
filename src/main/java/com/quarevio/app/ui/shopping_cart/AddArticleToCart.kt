package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

internal suspend fun ShoppingCartV2ViewModel.addArticleToCart(article: ShoppingCartItem) {
    // Replace the matching cart entry with a copy whose quantity is increased by one
    val modifyItem = article.copy(quantity = (article.quantity + 1))
    // Every entry sharing the itemId gets the incremented copy.
    val modifyShoppingCartArticles = uiState.shoppingCartArticles?.map {
        if (it.itemId == article.itemId) modifyItem else it
    }
    // A null or empty cart skips revalidation.
    if (!modifyShoppingCartArticles.isNullOrEmpty()) this.initShoppingCartValidate(true, modifyShoppingCartArticles)
}
