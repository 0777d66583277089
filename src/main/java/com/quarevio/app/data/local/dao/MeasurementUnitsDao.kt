/*
 * Keeps the measurementUnits table: insertAll writes a batch and replaces rows whose key is
 * already stored, deleteAll clears it and getAll reads every row.
 */
package com.quarevio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.quarevio.app.data.menu_nav.entity.MeasurementUnitsEntity

@Dao
interface MeasurementUnitsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(measurementUnits: List<MeasurementUnitsEntity>)

    @Query("DELETE FROM measurementUnits")
    suspend fun deleteAll()

    @Query("SELECT * FROM measurementUnits")
    suspend fun getAll(): List<MeasurementUnitsEntity>
}
