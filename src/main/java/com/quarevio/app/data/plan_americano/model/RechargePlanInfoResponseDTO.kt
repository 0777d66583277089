package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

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
