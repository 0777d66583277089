/*
 * Lowers one cart item's quantity by one and revalidates the whole updated list.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

internal suspend fun ShoppingCartV2ViewModel.removeArticle(article: ShoppingCartItem) {
    val updatedItem = article.copy(
        quantity = article.quantity - 1
    )
    val currentArticles = uiState.shoppingCartArticles
    // Entries match by itemId, so the decremented copy replaces every stored entry with that id.
    val updatedList = currentArticles?.map { existingArticle ->
        if (existingArticle.itemId == article.itemId) updatedItem else existingArticle
    }
    // A missing or empty cart skips revalidation.
    if (updatedList.isNullOrEmpty()) return

    initShoppingCartValidate(
        validateAgain = true, items = updatedList
    )
}
