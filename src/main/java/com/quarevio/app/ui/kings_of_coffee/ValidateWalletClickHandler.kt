/*
 * Click handler that sends the OnClickValitateWallet action to onAction each time it is invoked,
 * carrying no data.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class ValidateWalletClickHandler(
    private val onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickValitateWallet)
    }
}
