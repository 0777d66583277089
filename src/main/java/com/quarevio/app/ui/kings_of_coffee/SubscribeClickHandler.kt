/*
 * Click callback that sends the subscribe action to the supplied action handler each time it is
 * invoked.
 */
package com.quarevio.app.ui.kings_of_coffee

internal class SubscribeClickHandler(
    private val onAction: (KingsCoffeeSubscribeViewModel.Action) -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        onAction(KingsCoffeeSubscribeViewModel.Action.OnClickSubscribe)
    }
}
