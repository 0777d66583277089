/*
 * Holds a customer's acquired and available plans; each list is nullable, so a key missing from
 * the JSON reads as null.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CustomerSuscriptionsDTO(
    @Json(name = "AcquiredPlans") val acquiredPlans: List<AcquiredPlanDTO>?,
    @Json(name = "AvailablePlans") val availablePlans: List<AvailablePlanDTO>?
)
