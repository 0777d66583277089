/*
 * Adds a full-width grid row that shows Recommended for the current state.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

import com.google.accompanist.pager.PagerState

internal fun LazyGridScope.RecommendedItem(
    state: MenuNavViewModel.UiState.Content.Data,
    pagerState: PagerState
) {
    item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        // pagerState comes from the caller and is passed straight through to Recommended.
        Recommended(
            state,
            pagerState
        )
    }
}
