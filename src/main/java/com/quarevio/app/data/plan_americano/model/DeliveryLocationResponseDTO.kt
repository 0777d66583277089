/*
 * Moshi JSON model for the delivery-location response, holding non-null lists of cities and
 * delivery locations.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryLocationResponseDTO(

    @Json(name = "Cities") val cities: List<CityDTO>,
    @Json(name = "DeliveryLocations") val deliveryLocations: List<DeliveryLocationDTO>
)
