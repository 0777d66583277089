/*
 * Turns a key function that takes an index and a filter into one that takes only the index,
 * looking the filter up in items.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.GrouperFilter

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

class MenuNavItemKey(
    private val key: Function2<Int, GrouperFilter, Any>,
    private val items: List<GrouperFilter>
) : Function1<Int, Any> {
  override fun invoke(index: Int): Any {
    return key(index, items[index])
  }
}
