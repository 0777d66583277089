/*
 * Starts the recharge information load in the caller's scope so it can run alongside other loads.
 */
package com.quarevio.app.ui.card

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.card.model.InfoRecharge

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

/**
 * @return [fetchInfoRecharge] started asynchronously in this scope.
 */
internal fun CoroutineScope.infoRechargeDeferred(viewModel: RechargeCreditViewModel): Deferred<DataResult<InfoRecharge?>> = async {
    // Read through await(); the DataResult may hold a null InfoRecharge, so callers must handle
    // that case.
    viewModel.fetchInfoRecharge()
}
