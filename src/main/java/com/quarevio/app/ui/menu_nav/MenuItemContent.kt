/*
 * Renders the classification at an index as a MenuItemGrid tile. A missing name or background
 * becomes an empty string, and the icon URL gets the state's version appended.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import com.quarevio.app.domain.menu_nav.model.Classification
import com.quarevio.app.ui.components.MenuItemGrid
import com.quarevio.app.ui.menu_nav.MenuNavViewModel.Action

class MenuItemContent(
    private val items: List<Classification>,
    private val onAction: (Action) -> Unit,
    private val state: MenuNavViewModel.UiState.Content.Data,
) {
    @Composable
    operator fun invoke(lazyGridItemScope: LazyGridItemScope, i: Int) {
        val classification = items.get(i)
        val nombre: String = classification.nombre ?: ""

        val urlBackground: String = classification.urlBackground ?: ""
        // For example, icon "a.png" with version 3 becomes "a.png?3", while a null or empty icon
        // gives "" and no version is added.
        val urlIcon = classification.urlIcon
        // The version is appended so that a changed icon is not served from cache
        val imageUrl: String = if (urlIcon == null || urlIcon.isEmpty()) {
            ""
        } else {
            "${classification.urlIcon}?${state.version}"
        }
        MenuItemGrid(
            nombre, urlBackground, imageUrl,
            onItemSelected = { ClassificationClickAction(classification, onAction) },
        )
    }
}
