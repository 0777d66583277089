/*
 * Serves as the click handler that drops one filter from the current selection. It sends the
 * grouperIds of the selected filters whose grouperId differs from the clicked item's.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.domain.menu_nav.model.GrouperFilter

import kotlin.Unit

class MenuNavFilterRemove(
    private val state: MenuNavViewModel.UiState.Content.Data,
    private val onAction: (MenuNavViewModel.Action) -> Unit,
    private val item: GrouperFilter
) : Function0<Unit> {
  override fun invoke() {
                            // For selected ids 1, 2, 3 and an item id of 2, the action carries [1,
                            // 3].
                            onAction(
                              MenuNavViewModel.Action.OnUpdateFiltersSelected(
                                state.filtersSelected
                                  .filter { filter -> filter.grouperId != item.grouperId }
                                  .map { filter -> filter.grouperId },
                              ),
                            )
                              
  }
}
