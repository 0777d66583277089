/*
 * Request body for session validation, holding one MAC address under the name MacAddress.
 */
package com.quarevio.app.data.splash.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSessionRequestDTO(
    @Json(name = "MacAddress")
    val macAddress: String
)
