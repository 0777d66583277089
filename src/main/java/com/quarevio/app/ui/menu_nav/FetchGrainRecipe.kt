/*
 * Suspending pass-through that hands the id, recipe, presentation and flavor ids to the
 * repository's grain lookup in this same order.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchGrainRecipe(
    id: Long,
    recipeId: Int,
    presentationId: Int,
    flavorId: Int
) = menuNavRepository.getGrainsByClassRecipePresentFlavor(id, recipeId, presentationId, flavorId)
