/*
 * Holds one onboarding step's title, description, image and background as an immutable value.
 */
package com.quarevio.app.domain.membership.model

data class OnboardingMembershipDetail(
    val description: String,
    val image: String,
    val onboardingDetailId: Int,
    val title: String,
    val background:String
)
