/*
 * Holds a plan's presentation price read from JSON, accepting only the capitalized IdPresentation
 * key, with every field nullable and no defaults.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentationPricePlanDTO(
    @Json(name = "Active") val active: Boolean?,
    @Json(name = "DisplayIndicator") val displayIndicator: String?,
    @Json(name = "Id") val id: Int?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "IdPresentation") val IdPresentation: Int?
)
