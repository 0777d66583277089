package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.RechargePlanInfo
import com.squareup.moshi.JsonClass

// 1. Data Transfer Object (DTO)
// Coincide con los 18 campos que recibe la API.
@JsonClass(generateAdapter = true )
data class RechargePlanInfoResponseDTO(
    val amount: String,
    val amountRechargeId: Int,
    val brandCard: String,
    val brandCardImageUrl: String,
    val cardNumber: String,
    val dateNextPayment: String,
    val frequency: String,
    val frequencyRechargeId: Int,
    val isRecurringCharge: Boolean,
    val planBenefit: String,
    val planRechargeClientId: Int,
    val planRechargeId: Int,
    val showRecurringCharge: Boolean,
    val imageBackground: String,
    val name: String,
    val subtitle: String,
    val urlHowToUse: String,
    val borderColor: String
)

// 2. Función de Mapeo (Extension Function)
// Convierte el DTO de Data a la Entidad de Domain.
fun RechargePlanInfoResponseDTO.toDomain(): RechargePlanInfo {
    /**
     * This copies all 18 values one to one, with no conversion. amount and dateNextPayment stay as
     * the strings received, so any parsing or formatting of them is left to users of the domain
     * model.
     */
    return RechargePlanInfo(
        amount = this.amount,
        amountRechargeId = this.amountRechargeId,
        brandCard = this.brandCard,
        brandCardImageUrl = this.brandCardImageUrl,
        cardNumber = this.cardNumber,
        dateNextPayment = this.dateNextPayment,
        frequency = this.frequency,
        frequencyRechargeId = this.frequencyRechargeId,
        isRecurringCharge = this.isRecurringCharge,
        planBenefit = this.planBenefit,
        planRechargeClientId = this.planRechargeClientId,
        planRechargeId = this.planRechargeId,
        showRecurringCharge = this.showRecurringCharge,
        imageBackground = this.imageBackground,
        name = this.name,
        subtitle = this.subtitle,
        urlHowToUse = this.urlHowToUse,
        borderColor = this.borderColor
    )
}
