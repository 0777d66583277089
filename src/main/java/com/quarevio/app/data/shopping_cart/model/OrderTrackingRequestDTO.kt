/*
 * Describes an order tracking request: order id, drive id and a nested user location, each
 * nullable under its @Json key.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTrackingRequestDTO(
    @Json(name = "OrderId") val orderId: Int?,
    @Json(name = "CurrentUserLocation") val currentUserLocation: CurrentUserLocationDTO?,
    @Json(name = "DriveId") val driveId: Int?
)
