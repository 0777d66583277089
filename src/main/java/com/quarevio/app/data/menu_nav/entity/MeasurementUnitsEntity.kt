/*
 * Room table row for a measurement unit, keyed by a non-null Int id.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "measurementUnits")
data class MeasurementUnitsEntity(
    @PrimaryKey val measurementUnitsId: Int,
    val measurementUnitsGuid: String?,
    val name: String?,
    val description: String?
)
