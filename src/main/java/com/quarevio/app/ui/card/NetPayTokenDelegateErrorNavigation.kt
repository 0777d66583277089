/*
 * This error leaves state alone and simply opens the payment result screen.
 */
package com.quarevio.app.ui.card

internal suspend fun AddNewPaymentCardViewModel.navigateAfterNetPayTokenDelegateError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
