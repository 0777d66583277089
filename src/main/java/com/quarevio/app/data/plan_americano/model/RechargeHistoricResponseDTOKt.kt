/*
 * Copies every field of the wire DTO into the domain RechargeHistoric unchanged, so rechargeDate
 * stays the received string. JvmName fixes the class name Java callers see.
 */
@file:JvmName("RechargeHistoricResponseDTOKt")

package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.RechargeHistoric

fun RechargeHistoricResponseDTO.toDomain(): RechargeHistoric = RechargeHistoric(
    amountPromotion = this.amountPromotion,
    havePromotion = this.havePromotion,
    planRechargeHistoricId = this.planRechargeHistoricId,
    rechargeAmount = this.rechargeAmount,
    rechargeDate = this.rechargeDate,
    rechargePlan = this.rechargePlan
)
