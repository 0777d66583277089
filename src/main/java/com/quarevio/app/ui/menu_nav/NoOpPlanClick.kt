package com.quarevio.app.ui.menu_nav

// Clic vacío para planes no disponibles.
internal object NoOpPlanClick : (Int) -> Unit {
    /**
     * One shared object, so every unavailable plan gets the same instance.
     */
    override fun invoke(ignoredIndex: Int) = Unit
}
