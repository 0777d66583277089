/*
 * Suspends on the menu repository's getInfoMenuByDrive call and hands back its DataResult of
 * MenuDriveV2 without any processing.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.MenuDriveV2

internal class UpdateMenuFetchBlock(private val viewModel: MenuNavViewModel) {
    suspend operator fun invoke(): DataResult<MenuDriveV2> {
        return viewModel.menuNavRepository.getInfoMenuByDrive()
    }
}
