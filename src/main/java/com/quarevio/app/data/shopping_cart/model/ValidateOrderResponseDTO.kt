/*
 * Holds the reply to an order validation request, decoded from JSON by Moshi. Each @Json name is
 * the exact key read from the payload, so the spellings must stay as they are even where they
 * differ from the Kotlin property names. Every property is nullable, so a key missing from the
 * reply gives null instead of a parse error.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this class's adapter at compile time. Because suggestedProduct is typed
 * List<Any>, its elements come back as generic maps, lists, strings, doubles or booleans, not as
 * typed objects.
 */
@JsonClass(generateAdapter = true)
data class ValidateOrderResponseDTO(
    @Json(name = "Amount")
    val amount: Double?,
    @Json(name = "AmountWithoutAccesories")
    val amountWithoutAccesories: Double?,
    @Json(name = "AviableTimeToPrepareOrder")
    val aviableTimeToPrepareOrder: String?,
    @Json(name = "BillingCode")
    val billingCode: Int?,
    @Json(name = "DeviceToken")
    val deviceToken: String?,
    @Json(name = "DriveId")
    val driveId: Int?,
    @Json(name = "IntellicardId")
    val intellicardId: String?,
    @Json(name = "Items")
    val items: List<ItemDTO>?,
    @Json(name = "Message")
    val message: MessageDTO?,
    @Json(name = "OrderOneLine")
    val orderOneLine: String?,
    @Json(name = "OrderStatusId")
    val orderStatusId: Int?,
    @Json(name = "OrderTime")
    val orderTime: String?,
    @Json(name = "OriginId")
    val originId: Int?,
    @Json(name = "PrepaidAmount")
    val prepaidAmount: Double?,
    @Json(name = "PromoAmount")
    val promoAmount: Double?,
    @Json(name = "Promotions")
    val promotions: List<PromotionDTO>?,
    @Json(name = "PushToken")
    val pushToken: String?,
    @Json(name = "ShareLocation")
    val shareLocation: Boolean?,
    @Json(name = "Success")
    val success: Boolean?,
    @Json(name = "SuggestedProduct")
    val suggestedProduct: List<Any>?,
    @Json(name = "TimeLocation")
    val timeLocation: String?,
    @Json(name = "TimePickUp")
    val timePickUp: Int?,
    @Json(name = "Tracking")
    val tracking: Boolean?,
    @Json(name = "Voicebot")
    val voicebot: Boolean?,
    @Json(name = "WalletAmount")
    val walletAmount: Double?,
    @Json(name = "msjErrorVoicebot")
    val msjErrorVoicebot: String?,
    @Json(name = "msjSuscriptionDeleted")
    val msjSuscriptionDeleted: String?
)
