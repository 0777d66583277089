/*
 * Carries the integer destination, origin and plan-client identifiers sent to create an order
 * gift; the JSON keys equal the property names.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateOrderGiftRequestDTO(
    @Json(name = "locationDestinationId") val locationDestinationId: Int,
    @Json(name = "locationOriginId")   val locationOriginId: Int,
    @Json(name = "planClientId")       val planClientId: Int
)
