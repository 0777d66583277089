package com.quarevio.app.ui.card

/**
 * A NetPay token delegate error always opens the payment result screen, changing no state.
 */
private suspend fun AddNewPaymentCardViewModel.navigateAfterNetPayTokenDelegateError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
