/*
 * Holds the list of exchange entries and the next-exchange text; the list is required when
 * parsing, and the text may be null.
 */
package com.quarevio.app.data.plan_americano.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlanExchangeStatusDTO(
    @Json(name = "PlanExchangeDetails")
    val planExchangeDetails: List<PlanExchangeDetailDTO>,
    @Json(name = "NextExchangeAvailable")
    val nextExchangeAvailable: String?
)
