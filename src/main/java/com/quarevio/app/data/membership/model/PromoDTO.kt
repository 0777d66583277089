/*
 * Holds one promotion record decoded from JSON by Moshi, mapping each PascalCase key to a
 * camelCase property; dates, expiration, codes and image paths stay as raw strings, with no
 * parsing or checking here.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this class's adapter; because every property is nullable, an absent or null key
 * becomes null instead of failing the parse.
 */
@JsonClass(generateAdapter = true)
data class PromoDTO(
    @Json(name = "PromoQRId") val promoQRId: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "PromotionId") val promotionId: Int?,
    @Json(name = "DateStart") val dateStart: String?,
    @Json(name = "DateEnd") val dateEnd: String?,
    @Json(name = "PromoDescriptionApp") val promoDescriptionApp: String?,
    @Json(name = "PromoRestrictionApp") val promoRestrictionApp: String?,
    @Json(name = "ImagePathApp") val imagePathApp: String?,
    @Json(name = "UrlImage") val urlImage: String?,
    @Json(name = "Expiration") val expiration: String?,
    @Json(name = "Code") val code: String?,
    @Json(name = "QrCode") val qrCode: String?,
    @Json(name = "TypePromotion") val typePromotion: Int?,
    @Json(name = "TextButton") val textButton: String?,
    @Json(name = "TextQrCreate") val textQrCreate: String?,
    @Json(name = "Order") val order: Boolean?,
    @Json(name = "Apply") val apply: Boolean?,
    @Json(name = "ShowButton") val showButton: Boolean?,
)
