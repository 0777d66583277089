package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.NotificationCounter

/**
 * Fetches the notification counter from the home repository for HomeViewModel.getPushQty.
 */
internal class NotificationCounterLoader(private val viewModel: HomeViewModel) {

    /**
     * The DataResult is returned unchanged, so the caller handles both Success and Error.
     */
    suspend fun load(): DataResult<NotificationCounter> =
        viewModel.homeRepository.notificationCounter()
}
