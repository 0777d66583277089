/*
 * Describes one recharge amount by id, name and description, with a Double cost and a recommended
 * flag.
 */
package com.quarevio.app.domain.plan_americano.model

data class RechargeAmount(
    val amountRechargeId: Int,
    val name: String,
    val description: String,
    val cost: Double,
    val recommended: Boolean
)
