/*
 * Adds a full-width grid row holding a horizontal strip: one close entry first, then one entry per
 * selected filter, each sending its events through onAction.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment

internal fun LazyGridScope.MenuNavLazyRowContent(
    state: MenuNavViewModel.UiState.Content.Data,
    onAction: (MenuNavViewModel.Action) -> Unit
) {
    item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        LazyRow(
            verticalAlignment = Alignment.CenterVertically
        ) {
            item {
                // MenuNavCloseItem returns a value that is then called with this item scope, which
                // is what draws the close entry.
                MenuNavCloseItem(onAction)(this)
            }
            // Each filter entry gets the whole filtersSelected list plus its index rather than the
            // element, and the builder's result is called with the scope and that index; an empty
            // list leaves only the close entry.
            itemsIndexed(
                items = state.filtersSelected
            ) { index, _ ->

                MenuNavFilterItem(
                    items = state.filtersSelected,
                    state = state,
                    onAction = onAction
                )(this, index)
            }
        }
    }
}
