/*
 * Holds the configuration response, with each property mapped from a PascalCase JSON key through
 * @Json.
 */
package com.quarevio.app.data.config.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only the last three flags have defaults, so input without them still parses as false; every
 * other property is required.
 */
@JsonClass(generateAdapter = true)
data class ConfigResponseDTO(
    @Json(name = "UrlImageIni") val urlImageIni: String,
    @Json(name = "DateUploadImageIni") val dateUploadImageIni: String,
    @Json(name = "DismissRateAppDays") val dismissRateAppDays: Int,
    @Json(name = "AnswerRateAppDays") val answerRateAppDays: Int,
    @Json(name = "OrdersBeforeRate") val ordersBeforeRate: Int,
    @Json(name = "ShowKingsCoffee") val showKingsCoffee: Boolean,
    @Json(name = "UrlVoiceBot") val urlVoiceBot: String,
    @Json(name = "UrlImageSplash") val urlImageSplash: String,
    @Json(name = "DateUploadImageSplash") val dateUploadImageSplash: String,
    @Json(name = "ShowMemberships") val showMemberships: Boolean = false,
    @Json(name = "ShowSuscriptions") val showSuscriptions: Boolean = false,
    @Json(name = "ShowNotifyArrival") val showNotifyArrival: Boolean = false
)
