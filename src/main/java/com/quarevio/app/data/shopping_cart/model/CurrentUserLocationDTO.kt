/*
 * Latitude and longitude pair used in tracking requests and responses, either of which may be
 * null.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrentUserLocationDTO(
    @Json(name = "Latitude") val latitude: Double?,
    @Json(name = "Longitude") val longitude: Double?
)
