/*
 * On this error, changes no state and only opens the payment result screen.
 */
package com.quarevio.app.ui.card

internal suspend fun AddNewPaymentCardViewModel.navigateAfterNetPayCardinalTokenError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
