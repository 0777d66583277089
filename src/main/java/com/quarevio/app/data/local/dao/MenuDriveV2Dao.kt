/*
 * Holds menu_drive_v2, which is read back as one entity; the currency code is read straight from
 * its column without loading the rest of the row.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.MenuDriveV2Entity

@Dao
interface MenuDriveV2Dao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(menu: MenuDriveV2Entity)

    /**
     * When the table has several rows, the first row the query returns is used.
     */
    @Query("SELECT * FROM menu_drive_v2")
    suspend fun getMenuDriveV2(): MenuDriveV2Entity

    @Query("SELECT currencyCode  FROM menu_drive_v2")
    suspend fun getCurrencyMenu(): String

    @Query("DELETE FROM menu_drive_v2")
    suspend fun deleteAll()
}
