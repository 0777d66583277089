/*
 * Carries one recharge-history entry as Moshi reads it from JSON, with each property bound to a
 * PascalCase key; a missing key or null value fails parsing.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeHistoricResponseDTO(
    @Json(name = "AmountPromotion") val amountPromotion: Double,
    @Json(name = "HavePromotion") val havePromotion: Boolean,
    @Json(name = "PlanRechargeHistoricId") val planRechargeHistoricId: Int,
    @Json(name = "RechargeAmount") val rechargeAmount: Double,
    @Json(name = "RechargeDate") val rechargeDate: String,
    @Json(name = "RechargePlan") val rechargePlan: String
)
