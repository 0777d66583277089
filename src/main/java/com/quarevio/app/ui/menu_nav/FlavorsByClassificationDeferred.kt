/*
 * Suspends to fetch the integer list the view model's repository holds for one classification id.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class FlavorsByClassificationDeferred(private val model: ProductDetailViewModel, private val id: Long) {

    suspend operator fun invoke(): DataResult<List<Int>> = model.menuNavRepository.getFlavorsByClassificationId(id)
}
