/*
 * Pages notifications from HomeRepository by offset, using the offset each response returns as the
 * next key and never paging backward.
 */
package com.quarevio.app.ui.home_nav

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.NotificationData

import kotlin.ranges.coerceAtLeast

class NotificationSource(private val repo: HomeRepository) : PagingSource<Int, NotificationData>() {

    override fun getRefreshKey(state: PagingState<Int, NotificationData>): Int? {
        // Example: anchor 30 with initialLoadSize 20 gives key 20; results below zero clamp to 0.
        return ((state.anchorPosition ?: 0) - state.config.initialLoadSize / 2).coerceAtLeast(0)
    }

    override suspend fun load(
        params: LoadParams<Int>,
    ): LoadResult<Int, NotificationData> {
        val offsetNumber = params.key ?: 0
        val dataRes = repo.getNotifications(offsetNumber)
        val notiData = dataRes.data()
        val data = notiData?.notifications
            ?: return LoadResult.Error(IllegalStateException("Notifications could not be loaded"))
        return LoadResult.Page(
            data = data,
            prevKey = null,
            nextKey = notiData?.offset
        )
    }
}
