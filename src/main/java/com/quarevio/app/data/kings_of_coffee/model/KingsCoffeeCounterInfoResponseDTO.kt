/*
 * Holds the counter-info payload read by Moshi, where each @Json name maps a PascalCase JSON key
 * onto a camelCase property.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a missing or null value for showProgress, percentageDrive or
 * percentageFloatDrive, because those properties are non-null.
 */
@JsonClass(generateAdapter = true)
data class KingsCoffeeCounterInfoResponseDTO(
    @Json(name = "ShowProgress")
    val showProgress: Boolean,
    @Json(name = "MessageVisit")
    val messageVisit: String?,
    @Json(name = "MessageProgress")
    val messageProgress: String?,
    @Json(name = "ColorProgress")
    val colorProgress: String?,
    @Json(name = "PercentageDrive")
    val percentageDrive: Int,
    @Json(name = "PercentageFloatDrive")
    val percentageFloatDrive: Double,
)
