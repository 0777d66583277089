/*
 * Turns a text field change into an OnBuyAmountChange action passed to onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.compose.ui.text.input.TextFieldValue

internal class BuyAmountChangeHandler(
    private val onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) : (TextFieldValue) -> Unit {
    override fun invoke(it: TextFieldValue) {
        // Only the text is forwarded; the selection and composition range are dropped.
        onAction(KingsCoffeeRedeemPointsViewModel.Action.OnBuyAmountChange(it.text))
    }
}
