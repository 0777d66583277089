/*
 * Starts the update-menu fetch as a child coroutine of the receiver scope, so callers can await
 * its DataResult later.
 */
package com.quarevio.app.ui.menu_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.menu_nav.model.MenuDriveV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

private fun CoroutineScope.loadInfoUpdateMenu(model: MenuNavViewModel) : Deferred<DataResult<MenuDriveV2>> = async {
    UpdateMenuFetchBlock(model).invoke()
}
