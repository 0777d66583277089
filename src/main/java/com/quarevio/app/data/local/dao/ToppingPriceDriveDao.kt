/*
 * Keeps topping_price_drive rows. They are written either as a batch that overwrites rows with
 * matching keys or one row at a time by upsert, then read back all together or deleted all
 * together.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.ToppingPriceDriveEntity

@Dao
interface ToppingPriceDriveDao {
    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(toppingPriceDrives: List<ToppingPriceDriveEntity>)

    @Query("SELECT * FROM topping_price_drive")
    suspend fun getToppingPriceDrives(): List<ToppingPriceDriveEntity>

    /**
     * Takes a single entity, not a list: it inserts the row or updates the existing row with the
     * same primary key.
     */
    @Upsert
    @JvmSuppressWildcards
    suspend fun upsertAll(toppingPriceDrive: ToppingPriceDriveEntity)

    @Query("DELETE FROM topping_price_drive")
    suspend fun deleteAll()
}
