/*
 * Converts a no-argument click into an OnClickTermsAndConditions action passed to onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class TermsClickAction(
    private val onAction: (KingsCoffeeSubscribeViewModel.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeSubscribeViewModel.Action.OnClickTermsAndConditions)
    }
}
