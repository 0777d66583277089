package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.GrouperFilter

import kotlin.jvm.functions.Function1

class MenuNavItemContentType(
    private val items: List<GrouperFilter>
) : Function1<Int, Any?> {
  /**
   * Returns null for every valid index; an out-of-range index throws.
   */
  override fun invoke(index: Int): Any? {
    // Items carry no content type; the lookup only checks the index.
    items[index]
    return null
  }
}
