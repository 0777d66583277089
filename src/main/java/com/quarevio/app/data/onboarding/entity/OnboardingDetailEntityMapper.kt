/*
 * Converts a stored onboarding row into the domain model, copying its four content fields and
 * leaving out the row's primary key.
 */
@file:JvmName("OnboardingDetailEntityKt")

package com.quarevio.app.data.onboarding.entity

import com.quarevio.app.domain.onboarding.model.OnboardingDetail

fun OnboardingDetailEntity.toDomain(): OnboardingDetail {
    return OnboardingDetail(
        description = description,
        image = image,
        onboardingDetailId = onboardingDetailId,
        title = title
    )

}
