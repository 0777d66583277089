/*
 * Adapts ComboDetailViewModel.onEvent into a function object that takes a ComboDetailEvent.
 */
package com.quarevio.app.ui.menu_nav

// Referencia estable al evento
private class ComboDetailOnEvent(private val viewModel: ComboDetailViewModel) :
    (ComboDetailViewModel.ComboDetailEvent) -> Unit {
    /**
     * Forwards every event unchanged.
     */
    override fun invoke(event: ComboDetailViewModel.ComboDetailEvent) = viewModel.onEvent(event)
}
