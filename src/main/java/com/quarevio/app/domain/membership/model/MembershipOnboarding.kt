/*
 * Onboarding data: a required numeric id plus nullable identifier and details.
 */
package com.quarevio.app.domain.membership.model

data class MembershipOnboarding(
    val onboardingId: Int,
    val identifier: String?,
    val onboardingDetails: List<OnboardingMembershipDetail>?,
)
