/*
 * Maps the data-layer AcquiredPlanDTO to the domain AcquiredPlan, copying scalar properties
 * unchanged.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.AcquiredPlan

fun AcquiredPlanDTO.toDomain() = AcquiredPlan(
    borderColor = borderColor,
    colorBackground = colorBackground,
    description = description,
    descriptionSection = descriptionSection,
    exchangeXDay = exchangeXDay,
    icon = icon,
    iconBackground = iconBackground,
    image = image,
    imageBackground = imageBackground,
    imageSection = imageSection,
    intervalMinXExchange = intervalMinXExchange,
    minimumPrice = minimumPrice,
    name = name,
    planBenefits = planBenefits?.map { it.toDomain() },
    planBenefitsOnboarding = planBenefitsOnboarding?.map { it.toDomain() },
    planBenefitsResume = planBenefitsResume?.map { it.toDomain() },
    planClienteId = planClienteId,
    planId = planId,
    planTypes = planTypes?.map { it.toDomain() },
    productConsumed = productConsumed,
    recharge = recharge,
    subtitle = subtitle,
    versionDetail = versionDetail,
)
