/*
 * Holds the nine values of a plan subscription request. Each @Json name sets the capitalized key
 * used in JSON, and no property is nullable, so every key needs a non-null value.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionPlanRequestDTO(
    @Json(name = "CardBrand") val cardBrand: String,
    @Json(name = "CardNumber") val cardNumber: String,
    @Json(name = "CardToken") val cardToken: String,
    @Json(name = "Email") val email: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Phone") val phone: String,
    @Json(name = "PlanNorvariaId") val planNorvariaId: String,
    @Json(name = "RecurringCharge") val recurringCharge: Boolean,
    @Json(name = "RelPlanTypeId") val relPlanTypeId: Int
)
