/*
 * Adds a full-width grid row showing PlansAndCombos for the current state.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

internal fun LazyGridScope.PlansAndCombosItem(
    state: MenuNavViewModel.UiState.Content.Data,
    onAction: (MenuNavViewModel.Action) -> Unit
) {
    item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        // The value PlansAndCombos reports on a tap is wrapped in OnPlansAndCombosClick and sent
        // through onAction.
        PlansAndCombos(state) { onAction(MenuNavViewModel.Action.OnPlansAndCombosClick(it)) }
    }
}
