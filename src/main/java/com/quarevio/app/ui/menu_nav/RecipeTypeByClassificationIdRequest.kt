/*
 * Fetches recipe type ids for a classification id through the view model's menu navigation
 * repository on each invocation.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

class RecipeTypeByClassificationIdRequest(
    private val model: ComboEditViewModel,
    private val id: Long
) {

    suspend operator fun invoke(): DataResult<List<Int>> {
        return model.menuNavRepository.getRecipeTypeByClassificationId(id)
    }

}
