/*
 * Moshi JSON model for one delivery location, whose PascalCase JSON keys map to camelCase
 * properties; every property is non-null, so its adapter rejects absent or null keys.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryLocationDTO(

    @Json(name = "Address") val address: String,
    @Json(name = "Latitude") val latitude: Double,
    @Json(name = "LocationId") val locationId: Int,
    @Json(name = "LocationIdBranchOffice") val locationIdBranchOffice: Int,
    @Json(name = "Longitude") val longitude: Double,
    @Json(name = "Name") val name: String,
    @Json(name = "WorkSchedule") val workSchedule: String
)
