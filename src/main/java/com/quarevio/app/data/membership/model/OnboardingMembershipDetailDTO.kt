/*
 * Holds one onboarding detail entry of a membership; every field is required and non-null, and
 * each @Json name gives the capitalized key used in JSON.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingMembershipDetailDTO(
    @Json(name = "Description")
    val description: String,
    @Json(name = "Image")
    val image: String,
    @Json(name = "OnboardingDetailId")
    val onboardingDetailId: Int,
    @Json(name = "Title")
    val title: String,
    @Json(name = "Background")
    val background: String,
)
