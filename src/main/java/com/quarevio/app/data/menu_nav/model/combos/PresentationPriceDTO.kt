/*
 * Holds one presentation price read from JSON, keeping both spellings of the presentation id as
 * separate nullable fields that default to null.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentationPriceDTO(
    @Json(name = "Active") val active: Boolean?,
    @Json(name = "DisplayIndicator") val displayIndicator: String?,
    @Json(name = "Id") val id: Int?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "idPresentation") val idPresentation: Int? = null,
    @Json(name = "IdPresentation") val Id_Presentation: Int? = null
)
