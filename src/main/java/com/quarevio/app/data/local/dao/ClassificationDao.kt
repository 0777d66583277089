/*
 * Caches classification rows: batches replace rows with matching keys, single rows are upserted,
 * and reads return all rows or those whose clasificacionId is in a given list.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.ClassificationEntity

@Dao
interface ClassificationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(classifications: List<ClassificationEntity>)

    @Query("SELECT * FROM classifications")
    suspend fun getClassifications(): List<ClassificationEntity>

    /**
     * An empty id list matches no rows.
     */
    @Query("SELECT * FROM classifications where clasificacionId in (:classificationsIds) ")
    suspend fun getClassificationsByIds(classificationsIds:List<Long>): List<ClassificationEntity>

    @Query("DELETE FROM classifications")
    suspend fun deleteAll()

    /**
     * Updates the stored row with the same primary key, or inserts the row if none exists.
     */
    @Transaction
    @Upsert
    suspend fun upsertAll(classification: ClassificationEntity)
}
