/*
 * Holds the integer read from a JSON response's "Counter" key for Moshi to parse.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationCounterResponseDTO(
    @Json(name = "Counter") val counter: Int
)
