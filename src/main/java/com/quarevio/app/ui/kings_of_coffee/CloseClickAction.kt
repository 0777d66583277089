/*
 * Click handler that sends one OnClickClose event to the given event sink each time it is invoked.
 */
package com.quarevio.app.ui.kings_of_coffee

import com.quarevio.app.ui.kings_of_coffee.KingsCoffeeGenericResponseViewModel.KingsCoffeeGenericUiEvent

private class CloseClickAction(
    private val events: (KingsCoffeeGenericUiEvent) -> Unit,
) : () -> Unit {
    override fun invoke() {
        events(KingsCoffeeGenericUiEvent.OnClickClose)
    }
}
