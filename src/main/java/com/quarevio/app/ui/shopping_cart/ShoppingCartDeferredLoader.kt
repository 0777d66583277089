/*
 * Launches the cart-items fetch with async in the caller's scope; each call builds a new
 * ShoppingCartLoader, so no state is kept between loads.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class ShoppingCartDeferredLoader(private val model: ShoppingCartV2ViewModel) {

    fun load(scope: CoroutineScope): Deferred<DataResult<List<ShoppingCartItem>>> {
        return scope.async {
            ShoppingCartLoader(model).load()
        }
    }
}
