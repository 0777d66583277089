/*
 * Launches the toppings fetch concurrently in the caller's scope and returns a Deferred that
 * yields its DataResult.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Topping
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.toppingsDeferred(
    viewModel: ShoppingCartV2ViewModel
): Deferred<DataResult<List<Topping>>> =
    async {
        viewModel.menuNavRepository.getToppings()
    }
