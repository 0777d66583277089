/*
 * Holds an order-tracking JSON response, parsed by a Moshi-generated adapter, and maps it field
 * for field into the domain OrderTracking. Every field is nullable, so a key missing from the JSON
 * yields null instead of failing the parse.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.OrderTracking
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderTrackingResponseDTO(
    @Json(name = "CurrentUserLocation") val currentUserLocation: CurrentUserLocationDTO?,
    @Json(name = "DistanceText") val distanceText: String?,
    @Json(name = "DistanceValue") val distanceValue: Double?,
    @Json(name = "DriveId") val driveId: Int?,
    @Json(name = "DriveLocation") val driveLocation: DriveLocationDTO?,
    @Json(name = "DrivePerimeterDistance") val drivePerimeterDistance: Double?,
    @Json(name = "DurationText") val durationText: String?,
    @Json(name = "DurationValue") val durationValue: Double?,
    @Json(name = "IsClose") val isClose: Boolean?,
    @Json(name = "IsSuccess") val isSuccess: Boolean?,
    @Json(name = "MessageClient") val messageClient: String?,
    @Json(name = "OrderId") val orderId: Int?,
    @Json(name = "Route") val route: String?
)

/**
 * Copies every value unchanged, nulls included; the two location fields are passed on as their DTO
 * objects rather than converted to domain types.
 */
fun OrderTrackingResponseDTO.toDomain(): OrderTracking {
    return OrderTracking(
        currentUserLocation = currentUserLocation,
        distanceText = distanceText,
        distanceValue = distanceValue,
        driveId = driveId,
        driveLocation = driveLocation,
        drivePerimeterDistance = drivePerimeterDistance,
        durationText = durationText,
        durationValue = durationValue,
        isClose = isClose,
        isSuccess = isSuccess,
        messageClient = messageClient,
        orderId = orderId,
        route = route
    )
}
