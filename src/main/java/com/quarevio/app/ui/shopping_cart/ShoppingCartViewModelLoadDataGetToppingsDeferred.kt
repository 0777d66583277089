/*
 * Launches fetchToppings in the given scope so the toppings load runs concurrently; awaiting the
 * Deferred yields the repository's DataResult unchanged.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Topping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private fun ShoppingCartViewModel.getToppingsDeferred(scope: CoroutineScope): Deferred<DataResult<List<Topping>>> {
    return scope.async { fetchToppings() }
}
