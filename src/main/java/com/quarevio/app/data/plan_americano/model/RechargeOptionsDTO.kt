/*
 * Holds the two recharge option lists Moshi reads from JSON; both keys must be present and
 * non-null.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RechargeOptionsDTO(
    @Json(name = "RechargeAmounts") val rechargeAmounts: List<RechargeAmountsDTO>,
    @Json(name = "RechargeFrequencies") val rechargeFrequencies: List<RechargeFrequenciesDTO>
)
