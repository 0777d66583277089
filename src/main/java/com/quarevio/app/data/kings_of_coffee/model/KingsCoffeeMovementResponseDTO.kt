/*
 * One loyalty points movement as read from JSON: four display strings plus a numeric point amount,
 * each bound to a capitalised JSON key.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All five properties are non-null with no defaults, so every key must appear in the payload.
 */
@JsonClass(generateAdapter = true)
data class KingsCoffeeMovementResponseDTO(
    @Json(name = "DateFormat") val dateFormat: String,
    @Json(name = "TypeMovement") val typeMovement: String,
    @Json(name = "Drive") val drive: String,
    @Json(name = "Points") val points: Double,
    @Json(name = "PointsFormat") val pointsFormat: String,
)
