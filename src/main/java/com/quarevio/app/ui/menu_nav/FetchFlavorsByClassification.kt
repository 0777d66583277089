/*
 * Suspending extension that returns menuNavRepository's flavors for the given classification id,
 * callable only from a coroutine.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchFlavorsByClassification(id: Long) =
    menuNavRepository.getFlavorsByClassificationId(id)
