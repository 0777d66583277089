/*
 * Leaves all state unchanged on this error and opens the payment result screen.
 */
package com.quarevio.app.ui.card

internal suspend fun AddNewPaymentCardViewModel.navigateAfterOpenPayTokenError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
