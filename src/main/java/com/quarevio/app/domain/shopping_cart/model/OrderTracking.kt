/*
 * Holds one delivery-tracking snapshot for an order, reusing the data layer's location DTOs for
 * the user's and driver's positions.
 */
package com.quarevio.app.domain.shopping_cart.model

import com.quarevio.app.data.shopping_cart.model.CurrentUserLocationDTO
import com.quarevio.app.data.shopping_cart.model.DriveLocationDTO

/**
 * Every field is nullable, so callers must handle absent values.
 */
data class OrderTracking(
    val currentUserLocation: CurrentUserLocationDTO?,
    val distanceText: String?,
    val distanceValue: Double?,
    val driveId: Int?,
    val driveLocation: DriveLocationDTO?,
    val drivePerimeterDistance: Double?,
    val durationText: String?,
    val durationValue: Double?,
    val isClose: Boolean?,
    val isSuccess: Boolean?,
    val messageClient: String?,
    val orderId: Int?,
    val route: String?
)
