/*
 * Holds one benefit summary entry from JSON: a nullable description and its nullable id.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanBenefitsResumeDTO(
    @Json(name = "Description")
    val description: String?,
    @Json(name = "PlanBenefitResumeId")
    val planBenefitResumeId: Int?
)
