/*
 * One redeem option as read from JSON: a value, a point cost, and four display or message strings,
 * each bound to a capitalised key.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six properties are required and non-null; value and points are Float, so JSON numbers are
 * narrowed to single precision.
 */
@JsonClass(generateAdapter = true)
data class KingsCoffeeRedeemOptionResponseDTO(
    @Json(name = "Value") val value: Float,
    @Json(name = "ValueDisplay") val valueDisplay: String,
    @Json(name = "Points") val points: Float,
    @Json(name = "PointsDisplay") val pointsDisplay: String,
    @Json(name = "Message") val message: String,
    @Json(name = "MessagePoints") val messagePoints: String,
)
