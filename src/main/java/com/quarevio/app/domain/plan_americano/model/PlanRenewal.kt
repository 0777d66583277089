/*
 * Carries a renewal result with a success flag, code and wallet amounts; message, title, plan
 * client id and image URL may be null.
 */
package com.quarevio.app.domain.plan_americano.model

data class PlanRenewal(
    val success: Boolean,
    val code: Int,
    val message: String?,
    val title: String?,
    val walletBalance: Double,
    val generatedWallet: Double,
    val idPlanClient: Int?,
    val hasGiftOrder: Boolean,
    val imageUrl: String?
)
