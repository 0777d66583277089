/*
 * Loads recipes matching a classification, recipe and presentation through the view model's
 * repository.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Recipe

internal class FlavorsByRecipeDeferred(private val model: ProductDetailViewModel, private val id: Long, private val recipeId: Int?, private val presentationId: Int?) {

    suspend operator fun invoke(): DataResult<List<Recipe>> =
        model.menuNavRepository.getFlavorsByClassRecipePresentation(id, recipeId!!, presentationId!!)
}
