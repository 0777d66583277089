/*
 * Awaits the view model's loadInfo, then cancels loadingJob; if loadInfo throws, that cancellation
 * is skipped.
 */
package com.quarevio.app.ui.menu_nav

import kotlinx.coroutines.Job

internal suspend fun load(
    model: MenuNavViewModel,
    loadingJob: Job,
) {
    model.loadInfo()
    loadingJob.cancel()
}
