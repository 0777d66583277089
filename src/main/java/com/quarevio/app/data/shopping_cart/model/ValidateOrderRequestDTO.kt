/*
 * Holds twelve nullable properties mapped to capitalized JSON keys. Unlike
 * ValidateAndSendOrderRequestDTO, it types Promotions as an untyped list.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateOrderRequestDTO(
    @Json(name = "Amount") val amount: Double?,
    @Json(name = "BillingCode") val billingCode: String?,
    @Json(name = "DriveId") val driveId: Int?,
    @Json(name = "Items") val items: List<ItemDTO>?,
    @Json(name = "Message") val message: MessageDTO?,
    @Json(name = "PrepaidAmount") val prepaidAmount: Double?,
    @Json(name = "PromoAmount") val promoAmount: Double?,
    @Json(name = "Promotions") val promotions: List<Any>?,
    @Json(name = "ShareLocation") val shareLocation: Boolean?,
    @Json(name = "SuggestedProduct") val suggestedProduct: List<Any>?,
    @Json(name = "Tracking") val tracking: Boolean?,
    @Json(name = "WalletAmount") val walletAmount: Double?
)
