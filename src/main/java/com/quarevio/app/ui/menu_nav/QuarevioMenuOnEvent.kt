/*
 * Wraps QuarevioMenuViewModel.onEvent as a function object that fits QuarevioMenuEvent callbacks,
 * such as PlanItemContent's events.
 */
package com.quarevio.app.ui.menu_nav

// Referencia estable al evento
internal class QuarevioMenuOnEvent(private val viewModel: QuarevioMenuViewModel) :
    (QuarevioMenuViewModel.QuarevioMenuEvent) -> Unit {
    override fun invoke(event: QuarevioMenuViewModel.QuarevioMenuEvent) = viewModel.onEvent(event)
}
