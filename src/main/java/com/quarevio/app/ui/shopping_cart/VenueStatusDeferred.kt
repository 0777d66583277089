/*
 * Launches the venue status fetch concurrently in the caller's scope; awaiting the returned
 * Deferred yields the repository's DataResult.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.VenueStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

internal fun CoroutineScope.venueStatusDeferred(
    viewModel: ShoppingCartV2ViewModel
): Deferred<DataResult<VenueStatus>> =
    async {
        viewModel.menuNavRepository.getCatalogVenuesStatusById()
    }
