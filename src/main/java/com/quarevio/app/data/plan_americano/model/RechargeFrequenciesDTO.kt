/*
 * Holds one recharge frequency option from JSON; all three properties are nullable and stay null
 * when their key is absent.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeFrequenciesDTO(

    @Json(name = "FrequencyRechargeId") val frequencyRechargeId: Int?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Recommended") val recommended: Boolean?
)
