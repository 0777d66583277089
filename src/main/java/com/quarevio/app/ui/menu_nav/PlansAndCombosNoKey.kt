package com.quarevio.app.ui.menu_nav

// Default key selector for lazy items: no explicit key.
object PlansAndCombosNoKey : Function1<Any?, Nothing?> {
    /**
     * Returning null for every item leaves lazy items keyed by their position.
     */
    override fun invoke(item: Any?): Nothing? = null
}
