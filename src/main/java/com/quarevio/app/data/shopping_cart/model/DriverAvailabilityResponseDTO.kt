/*
 * Holds a driver availability response with an optional Message string and an optional Result
 * boolean.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DriverAvailabilityResponseDTO (
    @Json(name = "Message") val message: String?,
    @Json(name = "Result") val result: Boolean?
)
