package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// JSON response format for subscribing
@JsonClass(generateAdapter = true)
data class KingsCoffeeSubscribeResponseDTO(
    @Json(name = "Success") val isSuccess: Boolean,
    @Json(name = "Code") val code: Int?,
    @Json(name = "MessageTop") val messageTop: String?,
    @Json(name = "Title") val title: String?,
    @Json(name = "Message") val message: String?
)
