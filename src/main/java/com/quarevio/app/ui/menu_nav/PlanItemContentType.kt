package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable

// Tipo de contenido de cada elemento; siempre nulo.
internal class PlanItemContentType(
    private val items: List<SuscriptionRedeemAvailable>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Read only for its bounds check; out-of-range indexes throw here.
        items[index]
        return null
    }
}
