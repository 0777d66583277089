/*
 * Returns the repository's notification counter result unchanged, and the async wrapper calls it.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.NotificationCounter

internal suspend fun HomeViewModel.notificationCounterCall(): DataResult<NotificationCounter> {
    return homeRepository.notificationCounter()
}
