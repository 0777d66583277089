/*
 * Adapts the dashboard view model into a plain function value, forwarding each action to onAction
 * unchanged.
 */
package com.quarevio.app.ui.kings_of_coffee

private class ActionHandler(
    private val viewModel: KingsCoffeeDashboardViewModel
) : (KingsCoffeeDashboardViewModel.Action) -> Unit {
    override operator fun invoke(
        action: KingsCoffeeDashboardViewModel.Action
    ) {
        viewModel.onAction(action)
    }
}
