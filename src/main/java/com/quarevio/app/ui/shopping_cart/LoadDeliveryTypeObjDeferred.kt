/*
 * Wraps fetchDeliveryTypes in a Deferred so it can run alongside other cart loads.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.DeliveryType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

fun ShoppingCartViewModel.loadDeliveryTypeObjDeferred(
    scope: CoroutineScope
): Deferred<DataResult<List<DeliveryType>>> {
    // It starts at once in the caller's scope; callers read it with await.
    return scope.async { fetchDeliveryTypes() }
}
