/*
 * Suspends on the view model's shopping-cart repository for the cart's articles and returns its
 * DataResult unchanged, with no mapping or retry.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

internal class ShoppingCartLoader(private val model: ShoppingCartV2ViewModel) {

    suspend fun load(): DataResult<List<ShoppingCartItem>> {
        return model.shoppingCartRepository.getArticlesShoppingCart()
    }
}
