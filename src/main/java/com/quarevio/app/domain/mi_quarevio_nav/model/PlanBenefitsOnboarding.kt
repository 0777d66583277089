/*
 * Holds one onboarding entry for a plan's benefits, with text, images and colour, every field
 * nullable.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

data class PlanBenefitsOnboarding(
        val backgroundColor: String?,
        val description: String?,
        val imageBackground: String?,
        val imageUrl: String?,
        val planBenefitOnboardingId: Int?,
        val planId: Int?,
        val title: String?
)
