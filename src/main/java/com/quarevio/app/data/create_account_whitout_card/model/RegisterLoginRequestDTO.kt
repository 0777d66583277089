/*
 * Moshi-mapped request body with two required strings and an optional LadaId, each bound by @Json
 * to a PascalCase JSON key.
 */
package com.quarevio.app.data.create_account_whitout_card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RegisterLoginRequestDTO(
    @Json(name = "LoyaltyAccount")
    val loyaltyAccount: String,
    @Json(name = "MacAddress")
    val macAddress: String,
    @Json(name = "LadaId")
    val ladaId: Int?,
)
