/*
 * Message text plus a delivery flag; the generated Moshi adapter rejects a missing or null
 * Delivery.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageV2DTO(
    @Json(name = "Text") val text : String ?,
    @Json(name = "Delivery") val delivery : Boolean ,
)
