/*
 * Starts the card recharge configuration load in the caller's scope so it can run alongside other
 * loads.
 */
package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.card.model.CardRecharge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * @return [fetchCardConfig] started asynchronously in this scope.
 */
internal fun CoroutineScope.cardConfigDeferred(viewModel: RechargeCreditViewModel): Deferred<DataResult<CardRecharge>> = async {
    // Read the DataResult through await(); cancelling the scope also cancels this call.
    viewModel.fetchCardConfig()
}
