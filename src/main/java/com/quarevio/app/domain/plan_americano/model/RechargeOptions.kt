/*
 * Bundles the recharge amounts and recharge frequencies as two independent lists.
 */
package com.quarevio.app.domain.plan_americano.model

data class RechargeOptions(
    val rechargeAmounts: List<RechargeAmount>,
    val rechargeFrequencies: List<RechargeFrequency>
)
