package com.quarevio.app.data.cache.entity

/**
 * Maps a cache data key to the time its cached data was last updated.
 */
data class CacheReferenceEntity(
    val dataKey: String,
    // Time of the last update of the cached data.
    val lastUpdated: Long,
    // Optional drive the cached data belongs to.
    val driveId: Int?
)
