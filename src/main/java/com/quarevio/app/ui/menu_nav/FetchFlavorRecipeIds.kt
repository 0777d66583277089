/*
 * Suspending extension on ComboEditViewModel that returns the result of
 * getFlavorsByClassificationIdMenuDriveRecipeId for the given id.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchFlavorRecipeIds(id: Long) =
    menuNavRepository.getFlavorsByClassificationIdMenuDriveRecipeId(id)
