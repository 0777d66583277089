/*
 * Caches presentation rows: batches replace rows with matching keys, single rows are upserted, and
 * reads return all presentations or those whose presentacionId is in a list.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.PresentationEntity

@Dao
interface PresentationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(presentations: List<PresentationEntity>)

    @Query("SELECT * FROM presentation")
    suspend fun getPresentations(): List<PresentationEntity>

    /**
     * Takes Int ids, the same type as the presentacionId values RecipeDao.getPresentationsIds
     * returns; an empty list matches nothing.
     */
    @Query("SELECT * FROM presentation where presentacionId in (:ids)")
    suspend fun getPresentationsByIds(ids:List<Int>): List<PresentationEntity>

    @Query("DELETE FROM presentation")
    suspend fun deleteAll()

    @Transaction
    @Upsert
    suspend fun upsertAll(presentations: PresentationEntity)
}
