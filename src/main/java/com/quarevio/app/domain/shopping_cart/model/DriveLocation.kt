/*
 * Coordinate pair held in ClientTracking.driveLocation; either value may be null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class DriveLocation(
    val latitude: Double?,
    val longitude: Double?
)
