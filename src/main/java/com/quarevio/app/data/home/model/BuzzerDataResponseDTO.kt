/*
 * Buzzer response body with optional Status and Message fields, read from capitalized JSON keys.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BuzzerDataResponseDTO(
    @Json(name = "Status") val status: Int?,
    @Json(name = "Message") val message: String?
)
