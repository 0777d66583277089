/*
 * Starts the redeemable-subscriptions request as a child coroutine of the caller's scope, so it
 * can run alongside other loads and be awaited later.
 */
package com.quarevio.app.ui.shopping_cart

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.menu_nav.model.quarevio.SuscriptionRedeemAvailableRequestDTO
import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * Runs at once; a thrown exception reaches the scope and is rethrown by await.
 */
internal fun CoroutineScope.suscriptionsRedeemAvailableDeferred(
    viewModel: ShoppingCartV2ViewModel,
    suscriptionRedeemAvailableRequestDTO: SuscriptionRedeemAvailableRequestDTO
): Deferred<DataResult<List<SuscriptionRedeemAvailable>>> =
    async {
        viewModel.menuNavRepository.getSuscriptionsRedeemAvailable(
            suscriptionRedeemAvailableRequestDTO
        )
    }
