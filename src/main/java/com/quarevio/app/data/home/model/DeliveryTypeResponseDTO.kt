/*
 * Holds one delivery type as Moshi reads it; all three fields are required and non-null.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryTypeResponseDTO(
    @Json(name = "DeliveryTypeId")
    val deliveryTypeId: Int,
    @Json(name = "Description")
    val description: String,
    @Json(name = "Name")
    val name: String
)
