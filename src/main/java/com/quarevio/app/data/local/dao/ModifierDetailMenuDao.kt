/*
 * Stores modifier_detail_menu_v2, the links from an article, presentation and modifier to modifier
 * details, and answers which detail ids apply to one such combination.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ModifierDetailMenuEntity

@Dao
interface ModifierDetailMenuDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(modifiersDetails: List<ModifierDetailMenuEntity>)

    @Query("DELETE FROM modifier_detail_menu_v2")
    suspend fun deleteAll()

    @Query("SELECT * FROM modifier_detail_menu_v2")
    suspend fun getAll(): List<ModifierDetailMenuEntity>

    /**
     * All three ids must match; for example, article 7, presentation 2 and modifier 5 return only
     * the details linked to exactly that triple.
     */
    @Query("select modifierDetailId from modifier_detail_menu_v2 where articleId = :articleId and presentationId = :presentationId and modifierId = :modifierId")
    suspend fun getDetailsByModifierId(
        articleId: Long,
        presentationId: Long,
        modifierId: Long
    ): List<Long>
}
