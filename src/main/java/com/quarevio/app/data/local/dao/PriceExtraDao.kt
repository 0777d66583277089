/*
 * Keeps the price_extra table, whose price column ModifierDetailDao joins to modifier details;
 * rows are written in batches that replace matching keys, cleared, and read whole.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.PriceExtraEntity

@Dao
interface PriceExtraDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(priceExtras: List<PriceExtraEntity>)

    @Query("DELETE FROM price_extra")
    suspend fun deleteAll()

    @Query("SELECT * FROM price_extra")
    suspend fun getAll(): List<PriceExtraEntity>
}
