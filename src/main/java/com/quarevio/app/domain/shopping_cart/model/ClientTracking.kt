/*
 * Carries one tracking snapshot: both positions, distance and duration as text and number, minutes
 * and a route, with every field nullable.
 */
package com.quarevio.app.domain.shopping_cart.model

data class ClientTracking(
    val currentUserLocation: CurrentUserLocation?,
    val distanceText: String?,
    val distanceValue: Double?,
    val driveId: Int?,
    val driveLocation: DriveLocation?,
    val durationText: String?,
    val durationValue: Double?,
    val isSuccess: Boolean?,
    val minutes: Int?,
    val route: String?
)
