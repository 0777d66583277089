/*
 * Queries the menu navigation repository for redeemable subscriptions using the request DTO fixed
 * at construction, so each new request needs a new loader; the DataResult is returned unchanged.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable

internal class SuscriptionRedeemAvailableLoader(
    private val model: ShoppingCartV2ViewModel,
    private val request: SuscriptionRedeemAvailableRequestDTO
) {

    suspend fun load(): DataResult<List<SuscriptionRedeemAvailable>> {
        return model.menuNavRepository.getSuscriptionsRedeemAvailable(request)
    }
}
