/*
 * Runs the delivery map request as an async child of the given scope, so it can overlap other cart
 * requests.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private class DeliveryMapDeferred(private val model: ShoppingCartViewModel) {
    /**
     * Cancelling the scope cancels this request too; awaiting the Deferred gives the list or
     * rethrows a failure.
     */
    operator fun invoke(scope: CoroutineScope): Deferred<DataResult<List<DeliveryMap>>> =
        scope.async { DeliveryMapFetch(model).invoke() }
}
