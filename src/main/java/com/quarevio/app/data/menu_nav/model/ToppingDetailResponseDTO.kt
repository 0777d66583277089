/*
 * Describes a topping detail keyed by presentation size, topping and modifier ids, with maximum,
 * free maximum and amount as decimals. The guid and position fields are optional.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The ids and amounts are non-null, so Moshi rejects JSON in which any of them is missing or null.
 */
@JsonClass(generateAdapter = true)
data class ToppingDetailResponseDTO(
    @Json(name = "PresentationSizeId")
    val presentationSizeId: Long,
    @Json(name = "PresentationToppingId")
    val presentationToppingId: Long,
    @Json(name = "ModifierDetailId")
    val modifierDetailId: Long,
    @Json(name = "Maximum")
    val maximum: Double,
    @Json(name = "MaximumFree")
    val maximumFree: Double,
    @Json(name = "Amount")
    val amount: Double,
    @Json(name = "Guid")
    val guid: String?,
    @Json(name = "Position")
    val position: Int?
)
