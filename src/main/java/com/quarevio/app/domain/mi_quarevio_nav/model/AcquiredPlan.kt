/*
 * Holds one plan's display styling, text, price, benefit lists and identifiers as an immutable
 * value with no logic of its own.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

/**
 * Every property is nullable, and each list also allows null elements, so readers must handle a
 * missing list and null entries separately.
 */
data class AcquiredPlan(
	val borderColor: String?,
	val colorBackground: String?,
	val description: String?,
	val descriptionSection: String?,
	val exchangeXDay: Int?,
	val icon: String?,
	val iconBackground: String?,
	val image: String?,
	val imageBackground: String?,
	val imageSection: String?,
	val intervalMinXExchange: Int?,
	val minimumPrice: String?,
	val name: String?,
	val planBenefits: List<PlanBenefit?>?,
	val planBenefitsOnboarding: List<PlanBenefitsOnboarding?>?,
	val planBenefitsResume: List<PlanBenefitsResume?>?,
	val planClienteId: Int?,
	val planId: Int?,
	val planTypes: List<PlanType?>?,
	val productConsumed: String?,
	val recharge: Boolean?,
	val subtitle: String?,
	val versionDetail: Int?
)
