/*
 * Caches menuDrive rows, each tied to a classificationId: batches replace rows with matching keys,
 * single rows are upserted, and the menu for one classification can be read.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.MenuDriveEntity

@Dao
interface MenuDriveDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(menusDrives: List<MenuDriveEntity>)

    @Query("SELECT * FROM menuDrive")
    suspend fun getMenuDrive(): List<MenuDriveEntity>

    /**
     * Returns null when no row has that classificationId; if several rows match, the first one is
     * returned.
     */
    @Query("SELECT * FROM menuDrive where classificationId=:id ")
    suspend fun getMenuByClassificationId(id: Long): MenuDriveEntity?

    @Query("DELETE FROM menuDrive")
    suspend fun deleteAll()

    @Transaction
    @Upsert
    suspend fun upsertAll(menuDrive: MenuDriveEntity)
}
