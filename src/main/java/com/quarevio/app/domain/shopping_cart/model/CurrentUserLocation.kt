/*
 * A user coordinate pair whose latitude and longitude may each be null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class CurrentUserLocation(
    val latitude: Double?,
    val longitude: Double?
)
