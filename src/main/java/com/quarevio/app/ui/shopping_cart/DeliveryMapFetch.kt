/*
 * Fetches the list of delivery map entries from the cart repository through the view model,
 * without changing them.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.DeliveryMap

internal class DeliveryMapFetch(private val model: ShoppingCartViewModel) {
    /**
     * Suspends until the repository answers and returns its DataResult unchanged.
     */
    suspend operator fun invoke(): DataResult<List<DeliveryMap>> =
        model.shoppingCartRepository.deliveryMap()
}
