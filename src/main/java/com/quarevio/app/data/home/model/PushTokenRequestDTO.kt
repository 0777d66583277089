/*
 * Request body pairing a MacAddress with a push TokenValue; neither may be null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushTokenRequestDTO(
    @Json(name = "MacAddress") val macAddress: String,
    @Json(name = "TokenValue") val tokenValue: String,
)
