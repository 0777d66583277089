/*
 * Describes a plan type, holding its cost as a nullable Double beside a price text.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

data class PlanType(
        val cost: Double?,
        val name: String?,
        val planNorvariaId: String?,
        val planTypeId: Int?,
        val priceText: String?,
        val relPlanTypeId: Int?
)
