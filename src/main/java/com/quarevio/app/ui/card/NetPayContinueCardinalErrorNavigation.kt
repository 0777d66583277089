/*
 * On this error, state is left untouched and the payment result screen opens.
 */
package com.quarevio.app.ui.card

internal suspend fun AddNewPaymentCardViewModel.navigateAfterNetPayContinueCardinalError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
