/*
 * Opens product detail for a pressed product by finding its classification in the current UI state
 * and emitting a navigation event with the encoded form.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Action
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Event

private fun onActionOpenProduct(model: MenuNavViewModel, action: Action.OnProductPressed) {
    val content = model.uiState.value.data ?: return
    // Returns silently when there is no data or no classification id matches.
    val classificationItem: Classification = content.classifications?.firstOrNull { it.clasificacionId == action.productId } ?: return
    val classification = model.encodeClassification(classificationItem)
    model.emitEvent(Event.NavigationEvent.OpenProductDetailScreen(classification))
}
