/*
 * Starts the customer lookup as a child coroutine of a scope the caller supplies, so it can run
 * alongside other cart loads and be awaited later.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.Customer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private class CustomerDeferred(private val model: ShoppingCartViewModel) {
    /**
     * Returns at once while the fetch runs in the scope's context; any exception it throws is
     * rethrown when the Deferred is awaited.
     */
    operator fun invoke(scope: CoroutineScope): Deferred<DataResult<Customer>> =
        scope.async { CustomerFetch(model).invoke() }
}
