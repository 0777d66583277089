/*
 * Turns a checkbox change callback into an OnCheckTermsAndConditionsChange action for onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class TermsCheckedChangeAction(
    private val onAction: (KingsCoffeeSubscribeViewModel.Action) -> Unit
) : (Boolean) -> Unit {
    /**
     * The new checked value is dropped, so the action alone does not say whether the box is now
     * checked.
     */
    override fun invoke(it: Boolean) {
        onAction(KingsCoffeeSubscribeViewModel.Action.OnCheckTermsAndConditionsChange)
    }
}
