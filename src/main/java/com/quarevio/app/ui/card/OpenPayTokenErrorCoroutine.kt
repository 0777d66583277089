/*
 * Pushes the result-screen event, then returns the fetch state to None. No UI state is written, so
 * any earlier fail settings persist.
 */
package com.quarevio.app.ui.card

import com.quarevio.app.ui.base.BaseStateViewModel

internal class OpenPayTokenErrorCoroutine(
    private val viewModel: RechargeCreditViewModel,
) {
    suspend fun execute() {
        viewModel.pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
        viewModel.setFetchState(BaseStateViewModel.FetchState.None())
    }
}
