/*
 * Response describing a tracked drive: user and drive coordinates, distance and duration as text
 * and as numbers, minutes, a route string and a success flag. Every field is nullable, so partial
 * JSON still parses.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientTrackingResponseDTO(
    @Json(name = "CurrentUserLocation") val currentUserLocation: CurrentUserLocationDTO?,
    @Json(name = "DistanceText") val distanceText: String?,
    @Json(name = "DistanceValue") val distanceValue: Double?,
    @Json(name = "DriveId") val driveId: Int?,
    @Json(name = "DriveLocation") val driveLocation: DriveLocationDTO?,
    @Json(name = "DurationText") val durationText: String?,
    @Json(name = "DurationValue") val durationValue: Double?,
    @Json(name = "IsSuccess") val isSuccess: Boolean?,
    @Json(name = "Minutes") val minutes: Int?,
    @Json(name = "Route") val route: String?
)
