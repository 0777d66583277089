/*
 * Maps the DTO to the domain PlanBenefit, copying all four fields unchanged, nulls included.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefit

fun PlanBenefitDTO.toDomain() = PlanBenefit(
    description = description,
    icon = icon,
    planBenefitId = planBenefitId,
    title = title
)
