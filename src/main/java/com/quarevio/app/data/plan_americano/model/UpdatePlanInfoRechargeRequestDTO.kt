package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdatePlanInfoRechargeRequestDTO(
    /* ID del item de la suscripción del cliente */
    @Json(name = "PlanRecargaClientId")
    val planRecargaClientId: Int,

    /* Nuevo AmountRechargeId seleccionado */
    @Json(name = "AmountRechargeId")
    val amountRechargeId: Int,

    /* Nuevo FrequencyRechargeId seleccionado */
    @Json(name = "FrequencyRechargeId")
    val frequencyRechargeId: Int,
)
