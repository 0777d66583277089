/*
 * Handles this error by opening the payment result screen, with no state change.
 */
package com.quarevio.app.ui.card

internal suspend fun AddNewPaymentCardViewModel.navigateAfterStripeTokenDelegateError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
