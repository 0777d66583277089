package com.quarevio.app.ui.card

/**
 * A Norvaria token error changes no state here and always opens the payment result screen.
 */
internal suspend fun AddNewPaymentCardViewModel.navigateAfterNorvariaTokenError() {
    pushNavigationEvent(AddNewPaymentCardViewModel.NavigationEvent.OpenPaymentResultScreen)
}
