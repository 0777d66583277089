/*
 * Feeds the filter sheet the menu's filters and the selected grouper ids, and turns its callbacks
 * into view-model actions that update the selection or close the sheet.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.runtime.Composable
import com.quarevio.app.domain.menu_nav.model.FilterItem

@Composable
internal fun MenuFilterSheetContent(
    dataState: MenuNavViewModel.UiState.Content.Data,
    vm: MenuNavViewModel
) {
    MenuFilterScreen(
        dataState.menuV2?.filters?.map { filter ->
            FilterItem(
                filter.grouperId,
                filter.description ?: ""
            )
        } ?: emptyList(),
        dataState.filtersSelected.map { it.grouperId },
        { items ->
            vm.onAction(MenuNavViewModel.Action.OnUpdateFiltersSelected(items)) },
        { vm.onAction(MenuNavViewModel.Action.OnShowFilterBottomSheet(false)) }
    )
}
