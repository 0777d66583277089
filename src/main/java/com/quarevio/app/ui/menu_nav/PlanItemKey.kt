package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable

// Clave de cada elemento de la lista a partir de su índice.
private class PlanItemKey(
    private val key: (Int, SuscriptionRedeemAvailable) -> Any?,
    private val items: List<SuscriptionRedeemAvailable>,
) : (Int) -> Any? {
    /**
     * The index must be within items, or it throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? = key(index, items[index])
}
