/*
 * Asks the view model's menu repository for recommended products and returns its DataResult list
 * as is, without wrapping, filtering or mapping.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.RecommendedProducts

internal class RecommendedProductsFetchBlock(private val viewModel: MenuNavViewModel) {
    suspend operator fun invoke(): DataResult<List<RecommendedProducts>> {
        return viewModel.menuNavRepository.getRecommendedProducts()
    }
}
