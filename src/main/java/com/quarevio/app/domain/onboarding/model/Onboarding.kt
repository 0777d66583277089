/*
 * Onboarding record whose details stay as data-layer DTOs, not domain OnboardingDetail.
 */
package com.quarevio.app.domain.onboarding.model

import com.quarevio.app.data.onboarding.model.OnboardingDetailDTO

data class Onboarding(
    val identifier: String,
    val onboardingDetails: List<OnboardingDetailDTO>,
    val onboardingId: Int
)
