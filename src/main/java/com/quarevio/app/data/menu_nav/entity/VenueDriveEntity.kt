/*
 * Room table row describing one venue, keyed by driveId: its location, opening-hours text for
 * weekdays, Saturday and Sunday, feature flags and display images.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Every column except restructure is nullable, so rows may omit any value but restructure, which
 * Kotlin and Room both require to be a non-null Boolean.
 */
@Entity(tableName = "venue_drive")
data class VenueDriveEntity(
    @PrimaryKey val driveId: Int?,
    val available: Boolean?,
    val buttonApp: Boolean?,
    val city: String?,
    val closeAt: String?,
    val codigoMoneda: String?,
    val driveName: String?,
    val fourSquareId: String?,
    val homeService: Boolean?,
    val idPais: Int?,
    val laneApp: Boolean?,
    val latitude: Double?,
    val longitude: Double?,
    val mondayToFriday: String?,
    val perimeterDistanceMeters: Double?,
    val planQuarevio: Boolean?,
    val privateh: Boolean?,
    val salesOnline: Boolean?,
    val saturday: String?,
    val shareLocation: Boolean?,
    val state: String?,
    val sunday: String?,
    val venueAddress: String?,
    val venueIcon: String?,
    val venueImage: String?,
    val venueType: Double?,
    val voicebot: Boolean?,
    val restructure: Boolean,
    val locationGuid: String?
)
