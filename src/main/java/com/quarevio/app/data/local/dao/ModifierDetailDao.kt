/*
 * Stores modifier_detail_v2 rows and reads them back as ModifierDetail models whose isSelected is
 * always 0; one query also joins menu links and extra prices.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.ModifierDetailEntity
import com.quarevio.app.domain.menu_nav.model.ModifierDetail

@Dao
interface ModifierDetailDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(modifierDetail: List<ModifierDetailEntity>)

    @Query("DELETE FROM modifier_detail_v2")
    suspend fun deleteAll()

    /**
     * The WHERE clause on mdMenu drops details with no link to the modifier, so only the price
     * join stays optional, and price is null when price_extra has no row; a detail appears once
     * per matching link and price row.
     */
    @Query("SELECT md.*,price.price, 0 AS isSelected \n" +
            "FROM modifier_detail_v2 md\n" +
            "LEFT JOIN modifier_detail_menu_v2 mdMenu on mdMenu.modifierDetailId = md.modifierDetailId\n" +
            "LEFT JOIN price_extra price on price.idDetModifier = mdMenu.modifierDetailId\n" +
            "WHERE mdMenu.modifierId = :modifierId and \n" +
            "mdMenu.modifierDetailId in (:ids)\n")
    suspend fun getModifierDetailsByModifierIdAndModifierDetailIds(modifierId:Long,ids:List<Long>): List<ModifierDetail>

    @Query("SELECT * FROM modifier_detail_v2")
    suspend fun getAll(): List<ModifierDetailEntity>

    /**
     * Unlike the joined query, this one selects no price column.
     */
    @Query("SELECT *, 0 AS isSelected FROM modifier_detail_v2 WHERE modifierDetailId in (:ids)")
    suspend fun getModifierDetailsByIds(ids: List<Long>): List<ModifierDetail>

    @Query("SELECT *, 0 AS isSelected FROM modifier_detail_v2 WHERE modifierDetailId = :id")
    suspend fun getModifierDetailsId(id: Long): ModifierDetail?
}
