/*
 * Suspends on the repository's catalog venue status lookup and passes its DataResult through
 * unchanged.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.VenueStatus

internal suspend fun ShoppingCartViewModel.fetchVenueStatus(): DataResult<VenueStatus> {
    return menuNavRepository.getCatalogVenuesStatusById()
}
