/*
 * Turns a per-item key function into a lookup by index into items.
 */
package com.quarevio.app.ui.menu_nav

class ItemKey<T>(val key: (T) -> Any, val items: List<T>) : (Int) -> Any {
    override fun invoke(i: Int): Any {
        return key.invoke(this.items.get(i))
    }
}
