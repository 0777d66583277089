/*
 * Copies latitude and longitude unchanged, nulls included, into the domain CurrentUserLocation.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.CurrentUserLocation

fun CurrentUserLocationDTO.toDomain(): CurrentUserLocation {
    return CurrentUserLocation(
        latitude = latitude,
        longitude = longitude
    )
}
