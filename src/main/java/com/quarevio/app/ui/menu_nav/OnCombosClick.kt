/*
 * Emits navigation to the combos screen with the classification's background URL, or an empty
 * string when that URL is null.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Event

private fun onCombosClick(model: MenuNavViewModel, classificationItem: Classification) {
    model.emitEvent(Event.NavigationEvent.OpenCombosScreen(classificationItem.urlBackground ?: ""))
}
