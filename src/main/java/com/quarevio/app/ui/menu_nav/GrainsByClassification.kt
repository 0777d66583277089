/*
 * Suspends to fetch the integer list for one classification id from the view model's repository.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult

internal class GrainsByClassification(private val model: ProductDetailViewModel, private val id: Long) {

    suspend operator fun invoke(): DataResult<List<Int>> = model.menuNavRepository.getGrainsByClassificationId(id)
}
