package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.RechargePlanInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 1. Data Transfer Object (DTO)
// Coincide con los 18 campos que recibe la API.
@JsonClass(generateAdapter = true)
data class RechargePlanInfoResponseDTO(
    @Json(name = "Amount")                val amount: String,
    @Json(name = "AmountRechargeId")      val amountRechargeId: Int,
    @Json(name = "BrandCard")             val brandCard: String,
    @Json(name = "BrandCardImageUrl")     val brandCardImageUrl: String,
    @Json(name = "CardNumber")            val cardNumber: String,
    @Json(name = "DateNextPayment")       val dateNextPayment: String,
    @Json(name = "Frequency")             val frequency: String,
    @Json(name = "FrequencyRechargeId")   val frequencyRechargeId: Int,
    @Json(name = "IsRecurringCharge")     val isRecurringCharge: Boolean,
    @Json(name = "PlanBenefit")           val planBenefit: String,
    @Json(name = "PlanRechargeClientId")  val planRechargeClientId: Int,
    @Json(name = "PlanRechargeId")        val planRechargeId: Int,
    @Json(name = "ShowRecurringCharge")   val showRecurringCharge: Boolean,
    @Json(name = "ImageBackground")       val imageBackground: String,
    @Json(name = "Name")                  val name: String,
    @Json(name = "Subtitle")              val subtitle: String,
    @Json(name = "UrlHowToUse")           val urlHowToUse: String,
    @Json(name = "BorderColor")           val borderColor: String
)

// 2. Función de Mapeo (Extension Function)
// Convierte el DTO de Data a la Entidad de Domain.
fun RechargePlanInfoResponseDTO.toDomain(): RechargePlanInfo {
    /**
     * The values are passed by named argument, so their order does not matter, and each value
     * passes straight through, so an Amount of "15.00" reaches the domain as "15.00". A field
     * added to the DTO reaches RechargePlanInfo only if it is also passed here.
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
