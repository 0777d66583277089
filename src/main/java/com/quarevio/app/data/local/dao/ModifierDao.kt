/*
 * Stores modifier_v2 rows: a batch write replaces rows with matching keys, deleteAll clears them,
 * and reads return all modifiers or those whose modifierId is in a list.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ModifierEntity

@Dao
interface ModifierDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(articles: List<ModifierEntity>)

    @Query("DELETE FROM modifier_v2")
    suspend fun deleteAll()

    @Query("SELECT * FROM modifier_v2")
    suspend fun getAll(): List<ModifierEntity>

    @Query("select * from modifier_v2 where modifierId in (:ids)")
    suspend fun getModifiersByIds(ids: List<Long>): List<ModifierEntity>
}
