/*
 * Records one past recharge, with the promotion amount next to the havePromotion flag and the date
 * kept as a String.
 */
package com.quarevio.app.domain.plan_americano.model

data class RechargeHistoric(
    val amountPromotion: Double,
    val havePromotion: Boolean,
    val planRechargeHistoricId: Int,
    val rechargeAmount: Double,
    val rechargeDate: String,
    val rechargePlan: String
)
