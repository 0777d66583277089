/*
 * Turns a key function on items into a lookup by list index.
 */
package com.quarevio.app.ui.menu_nav

class PlansAndCombosKeyAt(
    val key: (Any?) -> Any?,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = key(items[index])
}
