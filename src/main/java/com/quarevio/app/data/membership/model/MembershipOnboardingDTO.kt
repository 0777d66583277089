/*
 * Describes one onboarding entry: a required integer id, an optional identifier and an optional
 * list of detail entries.
 */
package com.quarevio.app.data.membership.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipOnboardingDTO(
    @Json(name = "OnboardingId") val onboardingId: Int,
    @Json(name = "Identifier") val identifier: String?,
    @Json(name = "OnboardingDetails") val onboardingDetails: List<OnboardingMembershipDetailDTO>?
)
