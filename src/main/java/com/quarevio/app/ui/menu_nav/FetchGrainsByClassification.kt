/*
 * Suspending extension that returns menuNavRepository's grains for the given classification id,
 * callable only from a coroutine.
 */
package com.quarevio.app.ui.menu_nav

internal suspend fun ComboEditViewModel.fetchGrainsByClassification(id: Long) =
    menuNavRepository.getGrainsByClassificationId(id)
