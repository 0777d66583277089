/*
 * Holds one summary line of a plan's benefits; both fields may be null.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

data class PlanBenefitsResume(
        val description: String?,
        val planBenefitResumeId: Int?
)
