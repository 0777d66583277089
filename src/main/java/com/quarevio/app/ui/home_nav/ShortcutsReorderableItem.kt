/*
 * Renders one row of the reorderable shortcuts list: invoking it inside a lazy item scope picks
 * the shortcut at the given index and wraps its content in a draggable item.
 */
package com.quarevio.app.ui.home_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quarevio.app.domain.home.model.Shortcuts
import org.burnoutcrew.reorderable.ReorderableItem
import org.burnoutcrew.reorderable.ReorderableLazyListState

// Contenido de cada elemento de la lista reordenable de accesos directos
class ShortcutsReorderableItem(
    private val items: List<Shortcuts>,
    private val reorderableLazy: ReorderableLazyListState,
    private val state: UiState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val shortcuts: Shortcuts = items[index]
        // The drag state tracks the row by this id, not by its position.
        val key = shortcuts.shortcutId

        scope.ReorderableItem(
            reorderableState = reorderableLazy,
            key = key
        ) {
            // The content gets the same drag state as the wrapper.
            ShortcutsItemContent(
                state = state,
                reorderableLazy = reorderableLazy,
                shortcuts = shortcuts
            )
        }
    }
}
