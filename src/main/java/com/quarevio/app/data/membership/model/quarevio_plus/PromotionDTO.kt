/*
 * Holds one promotion entry of NextMembreshipDTO, made of an optional description, quantity and
 * icon URL, all read as strings.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionDTO(
    @Json(name = "Description") val description: String?,
    @Json(name = "Quantity") val quantity: String?,
    @Json(name = "UrlIcon") val urlIcon: String?
)
