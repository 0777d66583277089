/*
 * Fetches milk recipes matching an id plus recipe, presentation, flavor and grain ids, which reach
 * the repository unchanged and in constructor order.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Recipe

class RecipeMilksRequest(
    private val model: ComboEditViewModel,
    private val id: Long,
    private val recipeId: Int,
    private val presentationId: Int,
    private val flavorId: Int,
    private val grainId: Int
) {

    /**
     * Each invocation runs a fresh repository query, since this class keeps no result.
     */
    suspend operator fun invoke(): DataResult<List<Recipe>> {
        return model.menuNavRepository.getMilksByRecipeParams(
            id,
            recipeId,
            presentationId,
            flavorId,
            grainId
        )
    }

}
