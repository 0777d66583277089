/*
 * Draws the classification at a lazy-list index as a menu entry, and a tap on it passes that
 * classification to the click callback.
 */
package com.quarevio.app.ui.menu_nav

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quarevio.app.domain.menu_nav.model.Classification

class PlansAndCombosItemContent(
    private val items: List<Classification>,
    private val onPlansAndCombosClick: (Classification) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
            val item = items[index]
            // A null name or image URL is passed on as an empty string.
            MenuItem(
                item.nombre ?: "",
                item.urlBackground ?: "",
                item.urlIconMenu ?: "",
                false,
                { onPlansAndCombosClick(item) }
            )
    }

}
