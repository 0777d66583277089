/*
 * Carries an order-cancellation notification as twelve nullable strings, each bound by its @Json
 * annotation to a JSON key; the adapter alongside leaves any absent or null key as null instead of
 * failing.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Kotlin property names keep the capitalised JSON key spelling, e.g. BillingCode.
 */
@JsonClass(generateAdapter = true)
data class CancelOrderNotificationDTO(
    @Json(name = "BillingCode")
    val BillingCode: String?,
    @Json(name = "ClientId")
    val ClientId: String?,
    @Json(name = "DriveId")
    val DriveId: String?,
    @Json(name = "DriveName")
    val DriveName: String?,
    @Json(name = "Message")
    val Message: String?,
    @Json(name = "MessageNotification")
    val MessageNotification: String?,
    @Json(name = "OrderId")
    val OrderId: String?,
    @Json(name = "OrderStatusTrackingId")
    val OrderStatusTrackingId: String?,
    @Json(name = "Title")
    val Title: String?,
    @Json(name = "TitleNotification")
    val TitleNotification: String?,
    @Json(name = "Token")
    val Token: String?,
    @Json(name = "typeNotification")
    val typeNotification: String?
)
