/*
 * Converts a plan renewal DTO into its PlanRenewal domain model, copying the status, wallet and
 * gift-order fields one to one without defaults.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.plan_americano.model.PlanRenewalDTO
import com.quarevio.app.domain.plan_americano.model.PlanRenewal

fun PlanRenewalDTO.toModel(): PlanRenewal{
    return PlanRenewal(
        success = success,
        code = code,
        message = message,
        title = title,
        walletBalance = walletBalance ,
        generatedWallet = generatedWallet ,
        idPlanClient = idPlanClient ,
        hasGiftOrder = hasGiftOrder ,
        imageUrl = imageUrl
    )
}
