/*
 * Returns quarevioApi's price-list extras for a location as-is; the list's entries are nullable.
 */
package com.quarevio.app.data.menu_nav

import com.quarevio.app.data.menu_nav.model.PriceExtraResponseDTO

suspend fun MenuNavRepositoryImpl.fetchPriceListExtras(locationGuidSelected: String): List<PriceExtraResponseDTO?>{
   return quarevioApi.getPriceListExtras(locationGuidSelected)
}
