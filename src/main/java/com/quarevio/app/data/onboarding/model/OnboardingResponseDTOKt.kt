/*
 * Maps a parsed onboarding response into domain models and database entities, copying the detail
 * fields one to one.
 */
package com.quarevio.app.data.onboarding.model

import com.quarevio.app.data.onboarding.entity.OnboardingDetailEntity
import com.quarevio.app.domain.onboarding.model.Onboarding
import com.quarevio.app.domain.onboarding.model.OnboardingDetail

fun OnboardingResponseDTO.toDomain(): Onboarding {
    return Onboarding(
        identifier = identifier,
        onboardingDetails = onboardingDetails,
        onboardingId = onboardingId
    )
}

/**
 * Keeps the order of the response list, and an empty OnboardingDetails array yields an empty list.
 */
fun OnboardingResponseDTO.toDomainDetailsList(): List<OnboardingDetail> {
    return onboardingDetails.map {
        OnboardingDetail(it.description, it.image, it.onboardingDetailId, it.title)
    }
}

fun OnboardingResponseDTO.toDataBaseDetailList(): List<OnboardingDetailEntity> {
    // The entity's first property keeps its default value
    return onboardingDetails.map {
        // Named arguments set only these four fields from each DTO.
        OnboardingDetailEntity(
            description = it.description,
            image = it.image,
            onboardingDetailId = it.onboardingDetailId,
            title = it.title
        )
    }
}
