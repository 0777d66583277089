/*
 * Describes the JSON body of a request that validates and sends a shopping-cart order, with nested
 * item, message and promotion data. Each property maps to the PascalCase key in its @Json
 * annotation, and every property is nullable.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateAndSendOrderRequestDTO(
    @Json(name = "Amount")
    val amount: Double?,
    @Json(name = "AviableTimeToPrepareOrder")
    val aviableTimeToPrepareOrder: String?,
    @Json(name = "BillingCode")
    val billingCode: String?,
    @Json(name = "DeliveryTypeId")
    val deliveryTipeId: Int?,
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
    @Json(name = "OrderTime")
    val orderTime: String?,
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
    @Json(name = "SuggestedProduct")
    val suggestedProduct: List<Any>?,
    @Json(name = "TimePickUp")
    val timePickUp: Int?,
    @Json(name = "Tracking")
    val tracking: Boolean?,
    @Json(name = "WalletAmount")
    val walletAmount: Double?,
)
