/*
 * Starts the repository lookup of redeemable subscriptions concurrently in a caller-given scope;
 * the caller awaits the Deferred for its DataResult.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private fun ShoppingCartViewModel.getSuscriptionsRedeemAvailableDeferred(
    scope: CoroutineScope,
    suscriptionRedeemAvailableRequestDTO: SuscriptionRedeemAvailableRequestDTO
): Deferred<DataResult<List<SuscriptionRedeemAvailable>>> =
    scope.async {
        menuNavRepository.getSuscriptionsRedeemAvailable(
            suscriptionRedeemAvailableRequestDTO = suscriptionRedeemAvailableRequestDTO
        )
    }
