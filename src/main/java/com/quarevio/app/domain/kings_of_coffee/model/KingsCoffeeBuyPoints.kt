/*
 * Holds the reply to a points purchase, mapping the PascalCase JSON keys onto camelCase Kotlin
 * properties, all non-null.
 */
package com.quarevio.app.domain.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KingsCoffeeBuyPoints(
    @Json(name = "WalletAmount") val walletAmount: Double,
    @Json(name = "Points") val points: Double,
    @Json(name = "MessagePoints")  val messagePoints: String,
    @Json(name = "Message") val message: String
)
