/*
 * Wraps the delivery-type fetch from the view model's shopping-cart repository in a coroutine so
 * it can run alongside other cart loads; DeliveryTypeLoader makes the suspending call.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.DeliveryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal class DeliveryTypeDeferredLoader(private val model: ShoppingCartV2ViewModel) {

    fun load(scope: CoroutineScope): Deferred<DataResult<List<DeliveryType>>> {
        // async starts at once, and its DataResult stays in the Deferred until the caller awaits
        // it.
        return scope.async {
            DeliveryTypeLoader(model).load()
        }
    }
}

internal class DeliveryTypeLoader(private val model: ShoppingCartV2ViewModel) {
    suspend fun load(): DataResult<List<DeliveryType>> = model.shoppingCartRepository.getDeliveryTypes()
}
