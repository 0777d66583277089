/*
 * Suspending extension that returns menuNavRepository's milks for the given classification id,
 * callable only from a coroutine.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchMilksByClassification(id: Long) =
    menuNavRepository.getMilksByClassificationId(id)
