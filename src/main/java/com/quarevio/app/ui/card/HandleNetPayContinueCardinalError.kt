package com.quarevio.app.ui.card

import com.quarevio.app.ui.base.BaseStateViewModel

/**
 * Handles a NetPay Cardinal continue error by opening the payment result screen and clearing the fetch state.
 */
internal fun RechargeCreditViewModel.handleNetPayContinueCardinalError() {
    pushNavigationEvent(RechargeCreditViewModel.NavigationEvent.OpenPaymentResultScreen)
    // Continue failures end the flow like token failures, by showing the result screen and
    // clearing state.
    setFetchState(BaseStateViewModel.FetchState.None())
}
