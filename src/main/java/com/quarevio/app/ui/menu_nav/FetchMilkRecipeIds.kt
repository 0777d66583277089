/*
 * Suspending extension that returns getFlavorsByClassificationIdMenuDriveRecipeId for the id, the
 * same call as fetchFlavorRecipeIds and fetchGrainRecipeIds.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchMilkRecipeIds(id: Long) =
    menuNavRepository.getFlavorsByClassificationIdMenuDriveRecipeId(id)
