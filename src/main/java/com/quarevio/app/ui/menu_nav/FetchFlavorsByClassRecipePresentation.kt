/*
 * Suspending pass-through that hands the id, recipe type and presentation ids unchanged to the
 * repository's flavor lookup and returns its result.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchFlavorsByClassRecipePresentation(
    id: Long,
    recipeTypeId: Int,
    presentationId: Int
) = menuNavRepository.getFlavorsByClassRecipePresentation(id, recipeTypeId, presentationId)
