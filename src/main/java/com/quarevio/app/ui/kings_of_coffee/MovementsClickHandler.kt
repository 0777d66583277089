/*
 * A function object that turns a click into the OnClickMovements action passed to onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

class MovementsClickHandler(private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeDashboardViewModel.Action.OnClickMovements)
    }
}
