/*
 * Emits navigation to the plans screen without reading any state.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Event

private fun onPlansClick(model: MenuNavViewModel) {
    model.emitEvent(Event.NavigationEvent.OpenPlansScreen)
}
