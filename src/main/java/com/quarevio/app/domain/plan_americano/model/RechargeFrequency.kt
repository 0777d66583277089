/*
 * Describes one recharge frequency by id and name, with a recommended flag.
 */
package com.quarevio.app.domain.plan_americano.model

data class RechargeFrequency(
    val frequencyRechargeId: Int,
    val name: String,
    val recommended: Boolean
)
