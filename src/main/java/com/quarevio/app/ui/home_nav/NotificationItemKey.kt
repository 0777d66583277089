/*
 * Turns a key function that takes an index and an item into one that takes only the index.
 */
package com.quarevio.app.ui.home_nav

@Suppress("unused")
class NotificationItemKey(private val key: (Int, Any?) -> Any?, private val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return key(index, items[index])
    }
}
