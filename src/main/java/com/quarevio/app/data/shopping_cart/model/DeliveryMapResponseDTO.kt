/*
 * Holds a delivery map response: a floor number string and a list of local number strings, either
 * of which may be absent or null.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryMapResponseDTO (
    @Json(name = "FloorNumber") val floorNumber: String?,
    @Json(name = "LocalNumbers") val localNumbers: List<String>?
)
