/*
 * Holds the JSON body that creates a subscription plan: two recharge ids plus contact and card
 * fields, each under a capitalized JSON key.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are non-null, so parsing demands every key.
 */
@JsonClass(generateAdapter = true)
data class CreateSubscriptionPlanRequestDTO(
    @Json(name = "AmountRechargeId") val amountRechargeId: Int,
    @Json(name = "FrequencyRechargeId") val frequencyRechargeId: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "Phone") val phone: String,
    @Json(name = "Email") val email: String,
    @Json(name = "CardToken") val cardToken: String,
    @Json(name = "CreditCardNumber") val creditCardNumber: String,
    @Json(name = "CardBrand") val cardBrand: String
)
