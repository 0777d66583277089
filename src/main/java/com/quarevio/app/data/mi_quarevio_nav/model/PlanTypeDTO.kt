/*
 * Holds one plan type as read from JSON, with each property bound to a capitalized JSON key; every
 * field is nullable, so any key may be absent or null.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanTypeDTO(
    @Json(name = "Cost") val cost: Double?,
    @Json(name = "Name") val name: String?,
    @Json(name = "PlanNorvariaId") val planNorvariaId: String?,
    @Json(name = "PlanTypeId") val planTypeId: Int?,
    @Json(name = "PriceText") val priceText: String?,
    @Json(name = "RelPlanTypeId") val relPlanTypeId: Int?,
)
