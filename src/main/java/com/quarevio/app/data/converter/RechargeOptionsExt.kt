/*
 * Converts the recharge options offered for a plan into domain models. The container converter
 * maps its amount and frequency lists through the two item converters below it.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.plan_americano.model.RechargeAmountsDTO
import com.quarevio.app.data.plan_americano.model.RechargeFrequenciesDTO
import com.quarevio.app.data.plan_americano.model.RechargeOptionsDTO
import com.quarevio.app.domain.plan_americano.model.RechargeAmount
import com.quarevio.app.domain.plan_americano.model.RechargeFrequency
import com.quarevio.app.domain.plan_americano.model.RechargeOptions

/**
 * Each list is mapped element by element in its original order, so an empty list in the DTO gives
 * an empty list in the model.
 */
fun RechargeOptionsDTO.toModel(): RechargeOptions{
    val amounts = this.rechargeAmounts.map { it.toModel() }
    val frequencies = this.rechargeFrequencies.map { it.toModel() }
    return RechargeOptions(
        rechargeAmounts = amounts,
        rechargeFrequencies = frequencies
    )
}

/**
 * A missing id becomes 0, a missing cost 0.0 and a missing recommended flag false.
 */
fun RechargeAmountsDTO.toModel() : RechargeAmount{
    return RechargeAmount(
        amountRechargeId = this.amountRechargeId ?: 0,
        name = this.name ?: "",
        description = this.description ?: "",
        cost = this.cost ?: 0.0,
        recommended = this.recommended ?: false
    )
}

/**
 * Same fallbacks as the amount converter: id 0, empty name, recommended false.
 */
fun RechargeFrequenciesDTO.toModel() : RechargeFrequency{
    return RechargeFrequency(
        frequencyRechargeId = this.frequencyRechargeId ?: 0,
        name = this.name ?: "",
        recommended = this.recommended ?: false
    )
}
