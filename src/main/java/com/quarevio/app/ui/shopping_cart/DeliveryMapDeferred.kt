/*
 * Runs the delivery map list request to the shopping cart repository as an async job in the given
 * scope and returns its pending result.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun ShoppingCartV2ViewModel.deliveryMapDeferred(scope: CoroutineScope): Deferred<DataResult<List<DeliveryMap>>> = scope.async {
    shoppingCartRepository.deliveryMap()
}
