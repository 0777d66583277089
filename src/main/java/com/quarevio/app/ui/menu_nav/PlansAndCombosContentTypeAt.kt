/*
 * Turns a content-type function on items into a lookup by list index.
 */
package com.quarevio.app.ui.menu_nav

class PlansAndCombosContentTypeAt(
    val contentType: (Any?) -> Any?,
    val items: List<Any?>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
