/*
 * Returns recipe type ids for a classification id via getRecipeTypeByClassification, a separate
 * repository call from the ById variant.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

class RecipeTypeByClassificationRequest(
    private val model: ComboEditViewModel,
    private val id: Long
) {

    suspend operator fun invoke(): DataResult<List<Int>> {
        return model.menuNavRepository.getRecipeTypeByClassification(id)
    }

}
