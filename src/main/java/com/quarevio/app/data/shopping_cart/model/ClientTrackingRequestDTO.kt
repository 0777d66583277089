/*
 * Request body holding optional user coordinates and an optional drive id, sent as JSON.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ClientTrackingRequestDTO(
    @Json(name = "CurrentUserLocation") val currentUserLocation: CurrentUserLocationDTO?,
    @Json(name = "DriveId") val driveId: Int?
)
