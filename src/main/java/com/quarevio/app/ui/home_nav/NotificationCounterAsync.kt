/*
 * Runs the notification counter call in async inside coroutineScope, which suspends until it
 * finishes, so awaiting returns at once.
 */
package com.quarevio.app.ui.home_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.home.model.NotificationCounter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeViewModel.notificationCounterAsync(): Deferred<DataResult<NotificationCounter>> =
    coroutineScope { async { notificationCounterCall() } }
