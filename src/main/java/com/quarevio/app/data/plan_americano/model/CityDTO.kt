/*
 * Holds one city entry read from JSON, where LocationId, Name and ShortName are all required
 * non-null fields.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityDTO(
    @Json(name = "LocationId") val locationId: Int,
    @Json(name = "Name")       val name: String,
    @Json(name = "ShortName")  val shortName: String
)
