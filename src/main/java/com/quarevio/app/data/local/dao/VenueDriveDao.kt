/*
 * Holds venue_drive rows. They can be replaced in bulk, upserted one at a time, read all together,
 * fetched by drive id, or cleared entirely.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.VenueDriveEntity

@Dao
interface VenueDriveDao {

    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(venueDrives: List<VenueDriveEntity>)

    @Query("SELECT * FROM venue_drive")
    suspend fun getVenueDrives(): List<VenueDriveEntity>

    /**
     * Despite its plural name, this writes one entity, inserting it or updating the row with the
     * same primary key.
     */
    @Upsert
    @JvmSuppressWildcards
    suspend fun upsertAll(venueDrive: VenueDriveEntity)

    @Query("DELETE FROM venue_drive")
    suspend fun deleteAll()

    /**
     * Null when no row matches. The parameter is named venueId but is compared with the driveId
     * column.
     */
    @Query("SELECT * FROM venue_drive WHERE driveId = :venueId")
    suspend fun getVenueDriveById(venueId: Int): VenueDriveEntity?
}
