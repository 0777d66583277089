/*
 * Holds an order read from JSON, mapping capitalised keys to nullable properties. generateAdapter
 * = true has Moshi use a dedicated adapter class instead of reflection.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDTO(
    @Json(name = "BillingCode")
    val billingCode: Int?,

    @Json(name = "CurrentStatus")
    val currentStatus: String?,

    @Json(name = "DriveId")
    val driveId: Int?,

    @Json(name = "DriveName")
    val driveName: String?,

    @Json(name = "OrderId")
    val orderId: Int?
)
