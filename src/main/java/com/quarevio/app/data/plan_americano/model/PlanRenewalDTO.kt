/*
 * Describes a plan renewal result parsed from JSON. Success, Code, WalletBalance, GeneratedWallet
 * and HasGiftOrder are non-null primitives. Message, Title, ImageUrl and the lowercase-keyed
 * idPlanClient may be null.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanRenewalDTO(
    @Json(name = "Success")
    val success: Boolean,
    @Json(name = "Code")
    val code: Int,
    @Json(name = "Message")
    val message: String?,
    @Json(name = "Title")
    val title: String?,
    @Json(name = "WalletBalance")
    val walletBalance: Double,
    @Json(name = "GeneratedWallet")
    val generatedWallet: Double,
    @Json(name = "idPlanClient")
    val idPlanClient: Int?,
    @Json(name = "HasGiftOrder")
    val hasGiftOrder: Boolean,
    @Json(name = "ImageUrl")
    val imageUrl: String?
)
