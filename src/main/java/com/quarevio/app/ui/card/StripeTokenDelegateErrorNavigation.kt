package com.quarevio.app.ui.card

/**
 * A Stripe token delegate error always opens the payment result screen, changing no state.
 */
private suspend fun AddNewPaymentCardViewModel.navigateAfterStripeTokenDelegateError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
