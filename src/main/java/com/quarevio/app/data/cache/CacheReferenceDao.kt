package com.quarevio.app.data.cache

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.cache.entity.CacheReferenceEntity

@Dao
interface CacheReferenceDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(cacheEntity: CacheReferenceEntity)

    @Query(
        """
            SELECT * FROM CacheReferenceEntity 
            WHERE dataKey = :key 
            AND (driveId is NULL OR driveId = :driveId)
            AND lastUpdated > :cutOff
        """
    )
    suspend fun getCache(key: String, driveId: Int?, cutOff: Long): CacheReferenceEntity?
}
