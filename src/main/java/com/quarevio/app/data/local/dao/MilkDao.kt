/*
 * Caches milk rows: getFlavors reads every row of the milk table, getMilksByIds filters by
 * tipoLecheId, batches replace rows with matching keys and single rows are upserted.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.MilkEntity

@Dao
interface MilkDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(milk: List<MilkEntity>)

    @Query("SELECT * FROM milk")
    suspend fun getFlavors(): List<MilkEntity>

    /**
     * An empty id list matches nothing.
     */
    @Query("SELECT * FROM milk where tipoLecheId in (:ids)")
    suspend fun getMilksByIds(ids:List<Int>): List<MilkEntity>

    @Query("DELETE FROM milk")
    suspend fun deleteAll()

    @Transaction
    @Upsert
    suspend fun upsertAll(milk: MilkEntity)
}
