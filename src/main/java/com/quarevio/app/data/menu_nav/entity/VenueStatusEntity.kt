/*
 * Stores a venue's status as a Room row in the venue_status table and turns it into the domain
 * VenueStatus. Every column is nullable, so a value missing when the row was saved stays null
 * after mapping and is never given a default.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.quarevio.app.domain.menu_nav.model.VenueStatus

/**
 * driveId is the primary key, so rows in venue_status are told apart by driveId. The other columns
 * are plain values with no uniqueness rule.
 */
@Entity(tableName = "venue_status")
data class VenueStatusEntity(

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
    val voicebot: Boolean?
)

/**
 * Copies each field by name with no conversion, so a null Boolean, String or Double in the entity
 * stays null in the VenueStatus. privateh keeps that name on both sides.
 */
fun VenueStatusEntity.toDomain() = VenueStatus(
    available = available,
    buttonApp = buttonApp,
    city = city,
    closeAt = closeAt,
    codigoMoneda = codigoMoneda,
    driveId = driveId,
    driveName = driveName,
    fourSquareId = fourSquareId,
    homeService = homeService,
    idPais = idPais,
    laneApp = laneApp,
    latitude = latitude,
    longitude = longitude,
    mondayToFriday = mondayToFriday,
    perimeterDistanceMeters = perimeterDistanceMeters,
    planQuarevio = planQuarevio,
    privateh = privateh,
    salesOnline = salesOnline,
    saturday = saturday,
    shareLocation = shareLocation,
    state = state,
    sunday = sunday,
    venueAddress = venueAddress,
    venueIcon = venueIcon,
    venueImage = venueImage,
    venueType = venueType,
    voicebot = voicebot
)
