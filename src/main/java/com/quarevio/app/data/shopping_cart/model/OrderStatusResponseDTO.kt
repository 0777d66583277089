/*
 * Holds the order status payload. Each JSON key is mapped by @Json to a nullable property, so a
 * missing field reads as null.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderStatusResponseDTO(
    @Json(name = "BillingCode") val billingCode: Int?,
    @Json(name = "CurrentStatus") val currentStatus: String?,
    @Json(name = "DriveId") val driveId: Int?,
    @Json(name = "DriveName") val driveName: String?,
    @Json(name = "OrderId") val orderId: Int?
)
