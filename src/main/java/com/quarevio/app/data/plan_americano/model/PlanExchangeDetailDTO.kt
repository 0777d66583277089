/*
 * Holds one plan exchange entry read from a JSON object with capitalized keys; every property may
 * be null.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanExchangeDetailDTO(
    @Json(name = "Title")
    val title: String?,
    @Json(name = "Status")
    val status: String?,
    @Json(name = "StatusColor")
    val statusColor: String?,
    @Json(name = "ImageUrl")
    val imageUrl: String?
)
