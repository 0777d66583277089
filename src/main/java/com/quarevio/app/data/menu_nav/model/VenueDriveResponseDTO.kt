package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.VenueDriveEntity
import com.quarevio.app.domain.menu_nav.model.VenueDrive
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VenueDriveResponseDTO(
    @Json(name = "Available") val available: Boolean?,
    @Json(name = "ButtonApp") val buttonApp: Boolean?,
    @Json(name = "City") val city: String?,
    @Json(name = "CloseAt") val closeAt: String?,
    @Json(name = "CodigoMoneda") val codigoMoneda: String?,
    @Json(name = "DriveId") val driveId: Int?,
    @Json(name = "DriveName") val driveName: String?,
    @Json(name = "FourSquareId") val fourSquareId: String?,
    @Json(name = "HomeService") val homeService: Boolean?,
    @Json(name = "IdPais") val idPais: Int?,
    @Json(name = "LaneApp") val laneApp: Boolean?,
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?,
    @Json(name = "MondayToFriday") val mondayToFriday: String?,
    @Json(name = "PerimeterDistanceMeters") val perimeterDistanceMeters: Double?,
    @Json(name = "PlanQuarevio") val planQuarevio: Boolean?,
    @Json(name = "Private") val `private`: Boolean?,
    @Json(name = "SalesOnline") val salesOnline: Boolean?,
    @Json(name = "Saturday") val saturday: String?,
    @Json(name = "IdClasiShareLocationficacion") val shareLocation: Boolean?,
    @Json(name = "State") val state: String?,
    @Json(name = "Sunday") val sunday: String?,
    @Json(name = "VenueAddress") val venueAddress: String?,
    @Json(name = "VenueIcon") val venueIcon: String?,
    @Json(name = "VenueImage") val venueImage: String?,
    @Json(name = "VenueType") val venueType: Double?,
    @Json(name = "Voicebot") val voicebot: Boolean?,
    @Json(name = "Restructure") val restructure: Boolean,
    @Json(name = "LocationGuid") val locationGuid: String?
)

/**
 * Arguments are positional, so their order must match the VenueDrive constructor. Many neighbours
 * share types such as Boolean? and String?, so a reordering would still compile but swap values
 * silently. Here driveId is sixth, not first as in toEntity.
 */
fun VenueDriveResponseDTO.toDomain(): VenueDrive = VenueDrive(
  available,
  buttonApp,
  city,
  closeAt,
  codigoMoneda,
  driveId,
  driveName,
  fourSquareId,
  homeService,
  idPais,
  laneApp,
  latitude,
  longitude,
  mondayToFriday,
  perimeterDistanceMeters,
  planQuarevio,
  `private`,
  salesOnline,
  saturday,
  shareLocation,
  state,
  sunday,
  venueAddress,
  venueIcon,
  venueImage,
  venueType,
  voicebot,
  restructure,
  locationGuid
)

// The entity takes the drive id first, as its key.
fun VenueDriveResponseDTO.toEntity(): VenueDriveEntity = VenueDriveEntity(
  driveId,
  available,
  buttonApp,
  city,
  closeAt,
  codigoMoneda,
  driveName,
  fourSquareId,
  homeService,
  idPais,
  laneApp,
  latitude,
  longitude,
  mondayToFriday,
  perimeterDistanceMeters,
  planQuarevio,
  `private`,
  salesOnline,
  saturday,
  shareLocation,
  state,
  sunday,
  venueAddress,
  venueIcon,
  venueImage,
  venueType,
  voicebot,
  restructure,
  locationGuid
)
