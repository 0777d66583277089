/*
 * Caches venue_status rows through a replacing batch insert, single-row upsert, full read and full
 * delete.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy.Companion.REPLACE
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.VenueStatusEntity

@Dao
interface VenueStatusDao {

    @Insert(onConflict = REPLACE)
    @JvmSuppressWildcards
    suspend fun insertAll(venuesStatus: List<VenueStatusEntity>)

    @Query("SELECT * FROM venue_status")
    suspend fun getVenuesStatus(): List<VenueStatusEntity>

    /**
     * Handles one entity per call, adding it or overwriting the stored row that shares its primary
     * key.
     */
    @Upsert
    @JvmSuppressWildcards
    suspend fun upsertAll(venueStatus: VenueStatusEntity)

    @Query("DELETE FROM venue_status")
    suspend fun deleteAll()
}
