/*
 * Holds the fields of a survey notification payload read from JSON by Moshi. Every property is a
 * nullable String with no default, so a missing key yields null. The keys keep the exact spelling
 * shown, including the lowercase typeNotification.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SurveyNotificationDTO(
    @Json(name = "BillingCode") val BillingCode: String?,
    @Json(name = "ClientId") val ClientId: String?,
    @Json(name = "DriveId") val DriveId: String?,
    @Json(name = "DriveName") val DriveName: String?,
    @Json(name = "MessageNotification") val MessageNotification: String?,
    @Json(name = "OrderId") val OrderId: String?,
    @Json(name = "OrderStatusTrackingId") val OrderStatusTrackingId: String?,
    @Json(name = "TitleNotification") val TitleNotification: String?,
    @Json(name = "Token") val Token: String?,
    @Json(name = "typeNotification") val typeNotification: String?
)
