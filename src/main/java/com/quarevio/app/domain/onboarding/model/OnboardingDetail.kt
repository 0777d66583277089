/*
 * One onboarding page; a plain class, so instances compare by reference.
 */
package com.quarevio.app.domain.onboarding.model

class OnboardingDetail(
    val description: String,
    val image: String,
    val onboardingDetailId: Int,
    val title: String
)
