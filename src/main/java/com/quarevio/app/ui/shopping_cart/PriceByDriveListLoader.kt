/*
 * Suspends on the view model's menu navigation repository for catalog price lists and returns its
 * DataResult unchanged.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.PriceListDrive

internal class PriceByDriveListLoader(private val model: ShoppingCartV2ViewModel) {

    suspend fun load(): DataResult<List<PriceListDrive>> {
        return model.menuNavRepository.getCatalogPriceListDrives()
    }
}
