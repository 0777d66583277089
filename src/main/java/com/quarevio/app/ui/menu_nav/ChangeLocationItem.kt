/*
 * Adds a full-width grid row that renders ChangeLocation from the screen state and forwards its
 * two callbacks as MenuNavViewModel actions.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope

internal fun LazyGridScope.ChangeLocationItem(
    state: MenuNavViewModel.UiState.Content.Data,
    onAction: (MenuNavViewModel.Action) -> Unit
) {
    item(
        span = { GridItemSpan(maxLineSpan) }
    ) {
        // The first callback asks for the ShowChangeDrive dialog and the second sends
        // OnCheckDeliveryChange.
        ChangeLocation(
            state,
            { onAction(MenuNavViewModel.Action.ShowDialog(MenuNavViewModel.UiState.Dialog.ShowChangeDrive)) },
            { onAction(MenuNavViewModel.Action.OnCheckDeliveryChange) }
        )
    }
}
