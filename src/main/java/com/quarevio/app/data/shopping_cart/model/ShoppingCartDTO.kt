/*
 * Describes one shopping-cart order as a flat JSON object for Moshi, with each property tied to a
 * PascalCase key through @Json. Money fields are Doubles, several flags are Booleans, and a nested
 * message, item list and promotion list are held as further DTOs.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShoppingCartDTO(
    @Json(name = "GuidSucursal")
    val guidSucursal: String,
    @Json(name = "BillingCode")
    val billingCode: Long,
    @Json(name = "Items")
    val items: List<ShoppingCartItemDTO>,
    @Json(name = "Promotions")
    val promotions: List<PromotionDTO>,
    @Json(name = "OrderTime")
    val orderTime: String,
    @Json(name = "TimePickUp")
    val timePickUp: Int,
    @Json(name = "DeviceToken")
    val deviceToken: String,
    @Json(name = "IntellicardId")
    val intellicardId: Long,
    @Json(name = "Amount")
    val amount: Double,
    @Json(name = "AmountNoTax")
    val amountNoTax: Double,
    @Json(name = "PromoAmount")
    val promoAmount: Double,
    @Json(name = "WalletAmount")
    val walletAmount: Double,
    @Json(name = "PrepaidAmount")
    val prepaidAmount: Double,
    @Json(name = "AviableTimeToPrepareOrder")
    val availableTimeToPrepareOrder: String,
    @Json(name = "Message")
    val message: MessageV2DTO,
    @Json(name = "SuggestedProduct")
    val suggestedProduct: List<Any>?,
    @Json(name = "Tracking")
    val tracking: Boolean,
    @Json(name = "PushToken")
    val pushToken: String,
    @Json(name = "OrderStatusId")
    val orderStatusId: Int,
    @Json(name = "OriginId")
    val originId: Int,
    @Json(name = "ShareLocation")
    val shareLocation: Boolean,
    @Json(name = "Voicebot")
    val voicebot: Boolean = false,
    @Json(name = "OrderOneLine")
    val orderOneLine: String = "",
    @Json(name = "Success")
    val success: Boolean = false,
    @Json(name = "TimeLocation")
    val timeLocation: Any? = null,
    @Json(name = "MsjSuscriptionDeleted")
    val msjSuscriptionDeleted: Any? = null,
    @Json(name = "DeliveryTypeId")
    val deliveryType: Int,
    @Json(name = "Tax")
    val tax: Double,
    @Json(name = "PriceWithoutTax")
    val priceWithoutTax: Boolean,
    @Json(name = "CurrencyCode")
    val currencyCode: String?,
    @Json(name = "ConvertionMessage")
    val convertionMessage: String?,
)
