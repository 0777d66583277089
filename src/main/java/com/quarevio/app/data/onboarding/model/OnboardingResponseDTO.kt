/*
 * Holds one onboarding response read from JSON: a string identifier, a numeric id and the list of
 * details it contains.
 */
package com.quarevio.app.data.onboarding.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnboardingResponseDTO(
    @Json(name = "Identifier")
    val identifier: String,
    @Json(name = "OnboardingDetails")
    val onboardingDetails: List<OnboardingDetailDTO>,
    @Json(name = "OnboardingId")
    val onboardingId: Int,
)
