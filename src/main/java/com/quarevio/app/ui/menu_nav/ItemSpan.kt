/*
 * Turns a per-item grid span function into one that takes an index, looks the item up in items and
 * passes the span scope through unchanged.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpan<T>(val span: (LazyGridItemSpanScope, T) -> GridItemSpan, val items: List<T>) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(lazyGridItemSpanScope: LazyGridItemSpanScope, i: Int): GridItemSpan {
        // An index outside items makes get throw IndexOutOfBoundsException.
        return span.invoke(lazyGridItemSpanScope, this.items.get(i))
    }
}
