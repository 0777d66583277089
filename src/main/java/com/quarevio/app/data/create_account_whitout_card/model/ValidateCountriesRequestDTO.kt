/*
 * Carries a phone number with its LadaId, a device id and optional coordinates, mapped by Moshi to
 * capitalised JSON names; only latitude and longitude may be null.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateCountriesRequestDTO(
    @Json(name = "LadaId")      val ladaId: Int,
    @Json(name = "PhoneNumber") val phoneNumber: String,
    @Json(name = "Latitude")    val latitude: Double?,
    @Json(name = "Longitude")   val longitude: Double?,
    @Json(name = "DeviceId")    val deviceId: String
)
