/*
 * Copies each of the nine DTO properties unchanged into the domain SuscriptionPlan and keeps nulls
 * as null, with no validation or default values.
 */
package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan

fun SuscriptionPlanResponseDTO.toDomain(): SuscriptionPlan = SuscriptionPlan(
    code = this.code,
    generatedWallet = this.generatedWallet,
    hasGiftOrder = this.hasGiftOrder,
    imageUrl = this.imageUrl,
    message = this.message,
    success = this.success,
    title = this.title,
    walletBalance = this.walletBalance,
    idPlanClient = this.idPlanClient
)
