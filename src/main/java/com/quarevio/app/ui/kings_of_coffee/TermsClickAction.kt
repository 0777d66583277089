/*
 * Adapts the screen's action callback into a click lambda that sends OnClickTermsAndConditions.
 */
package com.quarevio.app.ui.kings_of_coffee

private class TermsClickAction(
    private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeDashboardViewModel.Action.OnClickTermsAndConditions)
    }
}
