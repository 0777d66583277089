package com.quarevio.app.ui.card

import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Handles a NetPay Cardinal token error by opening the payment result screen and clearing the fetch state.
 */
internal fun RechargeCreditViewModel.handleNetPayCardinalTokenError() {
    pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
    // Same as the Norvaria error path: the result screen reports the failure; state returns to
    // None.
    setFetchState(BaseStateViewModel.FetchState.None())
}
