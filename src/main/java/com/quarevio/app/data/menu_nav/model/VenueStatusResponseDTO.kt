/*
 * Holds one venue's status and settings as decoded from a JSON response, with one property per
 * JSON key. Moshi matches each capitalized key to its property through @Json, and every property
 * is nullable, so a key that is absent or null leaves that field null rather than failing the
 * parse. Opening hours stay as raw strings and coordinates as doubles, so any parsing or distance
 * checks happen wherever this object is used.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VenueStatusResponseDTO(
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
    @Json(name = "Private") val privateh: Boolean?,
    @Json(name = "SalesOnline") val salesOnline: Boolean?,
    @Json(name = "Saturday") val saturday: String?,
    @Json(name = "ShareLocation") val shareLocation: Boolean?,
    @Json(name = "State") val state: String?,
    @Json(name = "Sunday") val sunday: String?,
    @Json(name = "VenueAddress") val venueAddress: String?,
    @Json(name = "VenueIcon") val venueIcon: String?,
    @Json(name = "VenueImage") val venueImage: String?,
    @Json(name = "VenueType") val venueType: Double?,
    @Json(name = "Voicebot") val voicebot: Boolean?
)
