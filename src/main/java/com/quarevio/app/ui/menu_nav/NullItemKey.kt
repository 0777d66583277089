/*
 * A function that ignores its argument and always returns null.
 */
package com.quarevio.app.ui.menu_nav

object NullItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
