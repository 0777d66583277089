/*
 * Adapts the action callback into a no-argument click handler that emits OnClickPrivacy.
 */
package com.quarevio.app.ui.kings_of_coffee

private class PrivacyClickAction(
    private val onAction: (KingsCoffeeDashboardViewModel.Action) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeDashboardViewModel.Action.OnClickPrivacy)
    }
}
