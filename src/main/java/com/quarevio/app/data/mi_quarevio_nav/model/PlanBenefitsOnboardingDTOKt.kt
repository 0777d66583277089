/*
 * Converts the DTO to the domain PlanBenefitsOnboarding by copying each of its seven fields as is,
 * with no defaults for nulls.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsOnboarding

fun PlanBenefitsOnboardingDTO.toDomain() = PlanBenefitsOnboarding(
    backgroundColor = backgroundColor,
    description = description,
    imageBackground = imageBackground,
    imageUrl = imageUrl,
    planBenefitOnboardingId = planBenefitOnboardingId,
    planId = planId,
    title = title
)
