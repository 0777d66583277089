/*
 * Manages two parallel tables, version and versionv2, with the same operations for each: read all
 * rows, upsert one entity, delete everything.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Upsert
import com.quarevio.app.data.menu_nav.entity.VersionAppEntity
import com.quarevio.app.data.menu_nav.entity.VersionAppEntityV2

@Dao
interface VersionAppDao {
    @Query("SELECT * FROM version")
    suspend fun getVersionApp(): List<VersionAppEntity>

    @Query("SELECT * FROM versionv2")
    suspend fun getVersionAppV2(): List<VersionAppEntityV2>

    /**
     * This upsert and upsertAllV2 each touch only their own table, so both need calling to update
     * the two tables.
     */
    @Upsert
    suspend fun upsertAll(version: VersionAppEntity)

    @Upsert
    suspend fun upsertAllV2(version: VersionAppEntityV2)

    @Query("DELETE FROM version")
    suspend fun deleteAll()

    @Query("DELETE FROM versionv2")
    suspend fun deleteAllV2()
}
