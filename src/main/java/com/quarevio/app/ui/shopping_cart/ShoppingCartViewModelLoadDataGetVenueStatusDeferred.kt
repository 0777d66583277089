/*
 * Runs fetchVenueStatus concurrently in the caller's scope and returns the Deferred, so venue
 * status can be awaited alongside other loads.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private fun ShoppingCartViewModel.getVenueStatusDeferred(scope: CoroutineScope): Deferred<DataResult<VenueStatus>> {
    return scope.async { fetchVenueStatus() }
}
