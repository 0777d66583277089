/*
 * Copies each field of a PlanTypeDTO by name into the domain PlanType, keeping nulls unchanged.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.PlanType

fun PlanTypeDTO.toDomain(): PlanType =
    PlanType(
        cost = cost,
        name = name,
        planNorvariaId = planNorvariaId,
        planTypeId = planTypeId,
        priceText = priceText,
        relPlanTypeId = relPlanTypeId
    )
