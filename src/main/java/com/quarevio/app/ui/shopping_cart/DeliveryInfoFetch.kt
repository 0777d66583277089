/*
 * Loads delivery info by delegating straight to the cart repository that the view model holds.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo

internal class DeliveryInfoFetch(private val model: ShoppingCartViewModel) {
    /**
     * Returns the repository's result as it is, with no caching, so each call goes to the
     * repository.
     */
    suspend operator fun invoke(): DataResult<DeliveryInfo> =
        model.shoppingCartRepository.deliveryInfo()
}
