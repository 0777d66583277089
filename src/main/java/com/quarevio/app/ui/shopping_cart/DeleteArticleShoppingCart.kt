package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

internal suspend fun ShoppingCartV2ViewModel.deleteArticleShoppingCart(newShoppingCartArticles: List<ShoppingCartItem>) {
    // The caller passes the cart after removal; any remaining item triggers revalidation of the
    // whole list.
    if (!newShoppingCartArticles.isNullOrEmpty()) {
        this.initShoppingCartValidate(true, newShoppingCartArticles)
    } else {
        // Nothing left in the cart: clear it and leave the screen
        this.shoppingCartRepository.clearShoppingCart()
        this.pushNavigationEvent(ShoppingCartV2ViewModel.NavigationEvent.ExitShoppingCartEmpty)
    }
}
