/*
 * Suspends until the view model's menu repository returns the menu, and passes that DataResult
 * back unchanged.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.Menu

internal class MenuDefFetchBlock(private val viewModel: MenuNavViewModel) {
    suspend operator fun invoke(): DataResult<Menu> {
        return viewModel.menuNavRepository.getMenu()
    }
}
