/*
 * Returns quarevioApi's price-list presentations for a location unchanged, as a list whose entries
 * are nullable.
 */
package com.quarevio.app.data.menu_nav

import com.quarevio.app.data.menu_nav.model.PricePresentationResponseDTO

suspend fun MenuNavRepositoryImpl.fetchPriceListPresentations(locationGuidSelected: String): List<PricePresentationResponseDTO?>{
    return quarevioApi.getPriceListPresentations(locationGuidSelected)
}
