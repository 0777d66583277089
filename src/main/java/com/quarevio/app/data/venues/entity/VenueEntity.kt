package com.quarevio.app.data.venues.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room uses each property name as its column name, so renaming a property renames its column and
 * needs a schema migration; LocationGuid is the only nullable column.
 */
@Entity(tableName = "venue")
data class VenueEntity(
    @PrimaryKey val DriveId: Int,
    val Available: Boolean,
    val ButtonApp: Boolean,
    val City: String,
    val CloseAt: String,
    val CodigoMoneda: String,
    val DriveName: String,
    val FourSquareId: String,
    val HomeService: Boolean,
    val IdPais: Int,
    val LaneApp: Boolean,
    val Latitude: Double,
    val Longitude: Double,
    val MondayToFriday: String,
    val PerimeterDistanceMeters: Double,
    val PlanQuarevio: Boolean,
    val Private: Boolean,
    val SalesOnline: Boolean,
    val Saturday: String,
    val ShareLocation: Boolean,
    val State: String,
    val Sunday: String,
    val VenueAddress: String,
    val VenueIcon: String,
    val VenueImage: String,
    val VenueType: Double,
    val Voicebot: Boolean,
    val Restructure: Boolean,
    val LocationGuid: String?
)
