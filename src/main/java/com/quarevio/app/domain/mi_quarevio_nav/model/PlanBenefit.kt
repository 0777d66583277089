/*
 * Holds one plan benefit's id, title, description and icon, all nullable.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

data class PlanBenefit(
    val description: String?,
    val icon: String?,
    val planBenefitId: Int?,
    val title: String?
)
