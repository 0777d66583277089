/*
 * Fetches delivery types from the cart repository and also exposes this call as a view model
 * extension that can be called directly from suspending code.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.DeliveryType

internal class DeliveryTypesFetch(private val model: ShoppingCartViewModel) {
    suspend operator fun invoke(): DataResult<List<DeliveryType>> =
        model.shoppingCartRepository.getDeliveryTypes()
}

/**
 * Builds a fresh DeliveryTypesFetch bound to this view model and invokes it, so callers don't have
 * to construct the class.
 */
internal suspend fun ShoppingCartViewModel.fetchDeliveryTypes(): DataResult<List<DeliveryType>> =
    DeliveryTypesFetch(this)()
