/*
 * Holds the reply to a plan subscription: a status code, a success flag, message texts, an image
 * URL, wallet amounts and a client plan id. Every property is nullable, so an explicit JSON null
 * is accepted for any key.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionPlanResponseDTO(
    @Json(name = "Code") val code: Int?,
    @Json(name = "GeneratedWallet") val generatedWallet: Double?,
    @Json(name = "HasGiftOrder") val hasGiftOrder: Boolean?,
    @Json(name = "ImageUrl") val imageUrl: String?,
    @Json(name = "Message") val message: String?,
    @Json(name = "Success") val success: Boolean?,
    @Json(name = "Title") val title: String?,
    @Json(name = "WalletBalance") val walletBalance: Double?,
    @Json(name = "idPlanClient") val idPlanClient: Int?
)
