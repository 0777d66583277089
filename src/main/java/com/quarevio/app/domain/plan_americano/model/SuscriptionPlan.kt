/*
 * Holds the result of a plan subscription: code, success flag, message, title, wallet amounts,
 * gift-order flag and client plan id, all nullable.
 */
package com.quarevio.app.domain.plan_americano.model

data class SuscriptionPlan(
    val code: Int?,
    val generatedWallet: Double?,
    val hasGiftOrder: Boolean?,
    val imageUrl: String?,
    val message: String?,
    val success: Boolean?,
    val title: String?,
    val walletBalance: Double?,
    val idPlanClient: Int?
)
