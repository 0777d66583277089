/*
 * Runs the same repository query as FlavorsByMenuDriveDeferred and GrainRecipeIds, returning a
 * nullable integer list.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class MilkResult2RecipeIds(private val model: ProductDetailViewModel, private val id: Long) {

    suspend operator fun invoke(): DataResult<List<Int?>> =
        model.menuNavRepository.getFlavorsByClassificationIdMenuDriveRecipeId(id)
}
