/*
 * Adapts a no-argument click callback into an OnClickClose action sent to onAction.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class CloseClickAction(
    private val onAction: (KingsCoffeeSubscribeViewModel.Action) -> Unit
) : () -> Unit {
    override fun invoke() {
        onAction(KingsCoffeeSubscribeViewModel.Action.OnClickClose)
    }
}
