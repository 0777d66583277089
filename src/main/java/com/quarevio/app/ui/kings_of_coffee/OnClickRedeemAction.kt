/*
 * Turns an action callback into a no-argument handler that always sends the redeem action.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class OnClickRedeemAction(
    private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onAction(KingsCoffeeDashboardViewModel.Action.OnClickRedeem)
    }
}
