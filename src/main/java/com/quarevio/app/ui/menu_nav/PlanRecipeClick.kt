package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable

// Clic que emite el evento de receta del plan; ignora el índice recibido.
internal class PlanRecipeClick(
    private val events: (QuarevioMenuViewModel.QuarevioMenuEvent) -> Unit,
    private val item: SuscriptionRedeemAvailable,
) : (Int) -> Unit {
    override fun invoke(ignoredIndex: Int) {
        // Only planId reaches the event, read from the item captured at construction.
        events(QuarevioMenuViewModel.QuarevioMenuEvent.OnGetSuscriptionPlanRecipeClick(item.planId ?: 0))
    }
}
