/*
 * Holds a grain-type price decoded by a Moshi-generated adapter. The type id can come under either
 * "idTypeGrain" or "IdTypeGrain", and both default to null.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeGrainPriceDTO(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "idTypeGrain") val idTypeGrain: Int? = null,
    @Json(name = "IdTypeGrain") val id_TypeGrain: Int? = null,
    @Json(name = "Active") val active: Boolean?,
    @Json(name = "DisplayIndicator") val displayIndicator: String?
)
