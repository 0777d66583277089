/*
 * Carries a promotion summary decoded by a generated Moshi adapter; quantity arrives as a string,
 * not a number, and any field may be null.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotionDTO(
    @Json(name = "Description") val description: String?,
    @Json(name = "UrlIcon") val urlIcon: String?,
    @Json(name = "Quantity") val quantity: String?
)
