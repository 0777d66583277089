/*
 * Caches grain rows: batches replace rows with matching keys, single rows are upserted, and reads
 * return every grain or those whose grainKindId is in a list.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.GrainEntity

@Dao
interface GrainDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(grains: List<GrainEntity>)

    @Query("SELECT * FROM grain")
    suspend fun getGrains(): List<GrainEntity>

    /**
     * An empty id list yields an empty result.
     */
    @Query("SELECT * FROM grain where grainKindId in (:ids)")
    suspend fun getGrainByIds(ids: List<Int>): List<GrainEntity>

    @Query("DELETE FROM grain")
    suspend fun deleteAll()

    @Transaction
    @Upsert
    suspend fun upsertAll(grains: GrainEntity)
}
