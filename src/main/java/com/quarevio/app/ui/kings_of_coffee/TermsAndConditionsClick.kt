/*
 * Turns a no-argument click callback into the terms and conditions action passed to onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class TermsAndConditionsClick(
    private val onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickTermsAndConditions)
    }
}
