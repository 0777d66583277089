package com.quarevio.app.data.cache

import com.quarevio.app.data.cache.entity.CacheReferenceEntity
import javax.inject.Inject

/**
 * Tells whether the locally stored copy of a data set (by key and drive) is still fresh. When it is
 * not, the reference is stamped now, so the caller refreshes the data and later calls reuse it.
 */
class CacheReferenceRepository @Inject constructor(
    private val cacheReferenceDao: CacheReferenceDao
) {
    suspend fun checkOrUpdate(id: String, driveId: Int? = null): Boolean {
        val now = System.currentTimeMillis()
        if (cacheReferenceDao.getCache(id, driveId, now - CACHE_TIME_MILLIS) != null) return true
        cacheReferenceDao.insert(CacheReferenceEntity(dataKey = id, lastUpdated = now, driveId = driveId))
        return false
    }

    companion object {
        const val CACHE_TIME_MILLIS = 60 * 60 * 1000L
    }
}
