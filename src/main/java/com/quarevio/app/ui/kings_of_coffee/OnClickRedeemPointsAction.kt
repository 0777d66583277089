/*
 * Wraps onAction as a no-argument callback that always emits OnClickRedeemPoints.
 */
package com.quarevio.app.ui.kings_of_coffee

class OnClickRedeemPointsAction(
    private val onAction: (KingsCoffeeRedeemPointsViewModel.Action) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onAction(KingsCoffeeRedeemPointsViewModel.Action.OnClickRedeemPoints)
    }
}
