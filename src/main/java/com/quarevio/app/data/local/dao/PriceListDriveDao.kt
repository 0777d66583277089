/*
 * Caches price list rows linked to recipes by recipeId, and reads the price of one recipe or the
 * prices for a list of recipe ids.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.PriceListDriveEntity

@Dao
interface PriceListDriveDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(priceListDrives: List<PriceListDriveEntity>)

    @Query("DELETE FROM priceListDrive")
    suspend fun deleteAll()

    @Query("SELECT * FROM priceListDrive")
    suspend fun getPriceListDrives(): List<PriceListDriveEntity>

    /**
     * Returns one price per matching row, so two rows for the same recipeId give two prices, and
     * an empty id list gives none.
     */
    @Query("SELECT price FROM priceListDrive where  recipeId in (:ids)")
    suspend fun getToppingPricesByIds(ids: List<Int>): List<Double>

    /**
     * Reads the price of the first matching row.
     */
    @Query("SELECT price FROM priceListDrive where  recipeId = :id")
    suspend fun getRecipesPriceById(id: Int): Double

    @Transaction
    @Upsert
    suspend fun upsertAll(priceListDrive: PriceListDriveEntity)
}
