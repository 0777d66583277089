/*
 * Loads recipes matching a classification, recipe, presentation and flavor through the view
 * model's repository.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Recipe

internal class GrainResultRecipe(private val model: ProductDetailViewModel, private val id: Long, private val recipeId: Int?, private val presentationId: Int?, private val flavorId: Int?) {

    suspend operator fun invoke(): DataResult<List<Recipe>> =
        model.menuNavRepository.getGrainsByClassRecipePresentFlavor(id, recipeId!!, presentationId!!, flavorId!!)
}
