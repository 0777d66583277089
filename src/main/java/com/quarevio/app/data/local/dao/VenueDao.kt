/*
 * Stores venues with a batch insert that replaces rows on key conflict, plus a full read, a lookup
 * by DriveId and a full delete.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import com.quarevio.app.data.venues.entity.VenueEntity

@Dao
interface VenueDao {
    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(quotes: List<VenueEntity>)

    @Query("SELECT * FROM venue")
    suspend fun getAll(): List<VenueEntity>

    /**
     * Returns null when no venue row has that DriveId.
     */
    @Query("SELECT * FROM venue WHERE DriveId = :venueId")
    suspend fun getVenueById(venueId: Int): VenueEntity?

    @Query("DELETE FROM venue")
    suspend fun deleteAll()
}
