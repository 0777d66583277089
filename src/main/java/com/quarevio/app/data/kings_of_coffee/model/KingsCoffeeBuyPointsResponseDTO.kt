/*
 * Holds the buy-points response, where each Moshi @Json name maps a PascalCase JSON key onto a
 * camelCase property.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KingsCoffeeBuyPointsResponseDTO(
    @Json(name = "WalletAmount") val walletAmount: Double,
    @Json(name = "Points") val points: Double,
    @Json(name = "MessagePoints") val messagePoints: String,
    @Json(name = "Message") val message: String
)
