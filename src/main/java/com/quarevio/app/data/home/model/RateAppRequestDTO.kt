/*
 * Holds the app-rating request body; every field is nullable, so any key may be absent or null in
 * JSON.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RateAppRequestDTO(
    @Json(name = "ClientId") val clientId: Int?,
    @Json(name = "Date") val date: String?,
    @Json(name = "RateAppClientId") val rateAppClientId: Int?,
    @Json(name = "Response") val response: Boolean?
)
