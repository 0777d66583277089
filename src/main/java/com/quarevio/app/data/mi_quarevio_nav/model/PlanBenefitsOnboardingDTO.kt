/*
 * Holds plan-benefits onboarding data as parsed from JSON. Every property is nullable, so a
 * missing or null key leaves that property null rather than failing the parse.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanBenefitsOnboardingDTO(
    @Json(name = "BackgroundColor")
    val backgroundColor: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "ImageBackground")
    val imageBackground: String?,
    @Json(name = "ImageUrl")
    val imageUrl: String?,
    @Json(name = "PlanBenefitOnboardingId")
    val planBenefitOnboardingId: Int?,
    @Json(name = "PlanId")
    val planId: Int?,
    @Json(name = "Title")
    val title: String?
)
