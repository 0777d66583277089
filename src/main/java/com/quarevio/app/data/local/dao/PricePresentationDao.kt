/*
 * Keeps the price_presentation table, which PresentationV2Dao joins to attach prices to
 * presentations; insertAll replaces rows with matching keys, deleteAll clears it and getAll reads
 * every row.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.PricePresentationEntity

@Dao
interface PricePresentationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(pricePresentations: List<PricePresentationEntity>)

    @Query("DELETE FROM price_presentation")
    suspend fun deleteAll()

    @Query("SELECT * FROM price_presentation")
    suspend fun getAll(): List<PricePresentationEntity>
}
