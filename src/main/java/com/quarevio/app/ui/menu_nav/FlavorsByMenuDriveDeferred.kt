/*
 * Invoking suspends and returns the repository's list for this classification id, whose entries
 * may be null.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class FlavorsByMenuDriveDeferred(private val model: ProductDetailViewModel, private val id: Long) {

    suspend operator fun invoke(): DataResult<List<Int?>> = model.menuNavRepository.getFlavorsByClassificationIdMenuDriveRecipeId(id)
}
