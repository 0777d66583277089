/*
 * Turns a per-item content-type function into a lookup by index into items.
 */
package com.quarevio.app.ui.menu_nav

class ItemContentType<T>(val contentType: (T) -> Any?, val items: List<T>) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        return contentType.invoke(this.items.get(i))
    }
}
