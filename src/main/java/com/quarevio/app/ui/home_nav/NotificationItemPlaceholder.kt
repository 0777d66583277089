/*
 * Reads the item at the index, which throws if the index is out of range, then returns null.
 */
package com.quarevio.app.ui.home_nav

@Suppress("unused")
class NotificationItemPlaceholder(private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
