package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// JSON response format for redeeming wallet points
@JsonClass(generateAdapter = true)
data class KingsCoffeeRedeemResponseDTO(
    @Json(name = "MessageWalletPoints") val messageWalletPoints: String?,
    @Json(name = "Available") val available: Boolean,
    @Json(name = "MessageNotAvailable") val messageNotAvailable: String?,
    @Json(name = "WalletAmount") val walletAmount: Double,
    @Json(name = "UrlTermsAndConditions") val urlTermsAndConditions: String?,
    @Json(name = "UrlPrivacy") val urlPrivacy: String
)
