/*
 * Forwards the cart product-view fetch to shoppingCartRepository, returning its DataResult of
 * ShoppingProductsView items untouched.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView

suspend fun ShoppingCartViewModel.fetchProductsShoppingCartView():
    DataResult<List<ShoppingProductsView>> =
    shoppingCartRepository.getProductShoppingCartView()
