/*
 * Launches the cart product-view fetch as a Deferred that the caller can await alongside other
 * loads.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingProductsView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun ShoppingCartViewModel.loadProductsDeferred(
    scope: CoroutineScope
): Deferred<DataResult<List<ShoppingProductsView>>> {
    // The result is a DataResult, so a failed fetch is handled by the caller after await.
    return scope.async { fetchProductsShoppingCartView() }
}
