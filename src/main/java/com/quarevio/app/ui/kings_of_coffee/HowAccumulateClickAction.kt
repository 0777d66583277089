/*
 * Adapts onAction into a no-argument click handler that dispatches OnClickHowAccumulate on every
 * call.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class HowAccumulateClickAction(private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit) :
    () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeDashboardViewModel.Action.OnClickHowAccumulate)
    }
}
