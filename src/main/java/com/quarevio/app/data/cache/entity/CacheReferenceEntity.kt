package com.quarevio.app.data.cache.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Maps a cache data key to the time its cached data was last updated.
 */
@Entity(tableName = "CacheReferenceEntity")
data class CacheReferenceEntity(
    @PrimaryKey val dataKey: String,
    // Time of the last update of the cached data.
    val lastUpdated: Long,
    // Optional drive the cached data belongs to.
    val driveId: Int?
)
