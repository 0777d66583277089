/*
 * Runs the same repository query as FlavorsByMenuDriveDeferred and returns its nullable integer
 * list for the classification id.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class GrainRecipeIds(private val model: ProductDetailViewModel, private val id: Long) {

    suspend operator fun invoke(): DataResult<List<Int?>> =
        model.menuNavRepository.getFlavorsByClassificationIdMenuDriveRecipeId(id)
}
