/*
 * Copies latitude and longitude unchanged, nulls included, into the domain DriveLocation.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.DriveLocation

fun DriveLocationDTO.toDomain(): DriveLocation {
    return DriveLocation(
        latitude = latitude,
        longitude = longitude
    )
}
