/*
 * Caches flavor rows: batch inserts replace rows with matching keys, single rows are upserted, and
 * reads return all flavors or those whose tipoSaborId is in a list.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.FlavorEntity

@Dao
interface FlavorDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(flavors: List<FlavorEntity>)

    @Query("SELECT * FROM flavor")
    suspend fun getFlavors(): List<FlavorEntity>

    /**
     * For example, ids [1, 4] return only the flavors with tipoSaborId 1 or 4; an empty list
     * returns none.
     */
    @Query("SELECT * FROM flavor where tipoSaborId in (:ids)")
    suspend fun getFlavorsByIds(ids:List<Int>): List<FlavorEntity>

    @Query("DELETE FROM flavor")
    suspend fun deleteAll()

    @Transaction
    @Upsert
    suspend fun upsertAll(flavors: FlavorEntity)
}
