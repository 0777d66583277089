package com.quarevio.app.ui.card

/**
 * A NetPay Cardinal token error always opens the payment result screen, leaving state unchanged.
 */
private suspend fun AddNewPaymentCardViewModel.navigateAfterNetPayCardinalTokenError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
