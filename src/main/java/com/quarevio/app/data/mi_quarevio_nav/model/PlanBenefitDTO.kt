/*
 * Holds one plan benefit as read from JSON. Each capitalised key maps to a nullable property, so
 * an absent key simply reads as null.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanBenefitDTO(
    @Json(name = "Description")
    val description: String?,
    @Json(name = "Icon")
    val icon: String?,
    @Json(name = "PlanBenefitId")
    val planBenefitId: Int?,
    @Json(name = "Title")
    val title: String?
)
