/*
 * Holds one recharge amount option read from JSON; every property is nullable, so a missing or
 * null key leaves it null.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeAmountsDTO(

    @Json(name = "AmountRechargeId") val amountRechargeId: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Cost") val cost: Double?,
    @Json(name = "Recommended") val recommended: Boolean?
)
