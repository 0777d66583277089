/*
 * Suspends until the view model's _event flow accepts the given event.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun emitEvent(
    model: MenuNavViewModel,
    event: MenuNavViewModel.Event,
) {
    model._event.emit(event)
}
