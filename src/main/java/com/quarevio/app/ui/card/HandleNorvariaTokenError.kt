package com.quarevio.app.ui.card

import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Handles a Norvaria token error by opening the payment result screen and clearing the fetch state.
 */
internal fun RechargeCreditViewModel.handleNorvariaTokenError() {
    pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
    // Resets to None rather than an error state, so the failure is reported only by the result
    // screen.
    setFetchState(BaseStateViewModel.FetchState.None())
}
