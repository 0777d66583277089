/*
 * Maps a PlanBenefitsResumeDTO to the domain PlanBenefitsResume, passing description and
 * planBenefitResumeId by position in that order.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume

fun PlanBenefitsResumeDTO.toDomain(): PlanBenefitsResume =
    PlanBenefitsResume(
        description,
        planBenefitResumeId
    )
