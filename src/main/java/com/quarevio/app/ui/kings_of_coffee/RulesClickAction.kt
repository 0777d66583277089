/*
 * Converts a no-argument click into an OnClickCoffeeKingsRules action passed to onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class RulesClickAction(
    private val onAction: (KingsCoffeeSubscribeViewModel.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeSubscribeViewModel.Action.OnClickCoffeeKingsRules)
    }
}
