/*
 * Fetches presentation ids for an id together with the recipe type currently selected in the view
 * model's state.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

class PresentationsByRecipeTypeRequest(
    private val model: ComboEditViewModel,
    private val id: Long
) {

    suspend operator fun invoke(): DataResult<List<Int>> {
        // Selection is read at call time and the first selected entry wins; with no list or
        // nothing selected, 0 is sent.
        return model.menuNavRepository.getPresentationIds(
            id,
            model.uiState.recipeTypeSelection?.find { it.isSelected }?.recipeTypeId ?: 0
        )
    }

}
