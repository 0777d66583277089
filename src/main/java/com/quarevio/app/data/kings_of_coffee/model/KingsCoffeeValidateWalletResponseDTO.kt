/*
 * Holds a wallet validation reply: an amount and points as doubles plus two message strings, each
 * read from a capitalized JSON key.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KingsCoffeeValidateWalletResponseDTO(
    @Json(name = "WalletAmount")
    val walletAmount: Double,
    @Json(name = "Points")
    val points: Double,
    @Json(name = "MessagePoints")
    val messagePoints: String,
    @Json(name = "Message")
    val message: String
)
