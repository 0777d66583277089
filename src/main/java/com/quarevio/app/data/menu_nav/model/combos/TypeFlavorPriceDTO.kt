/*
 * Holds a price record as read from JSON keys, with every property nullable.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeFlavorPriceDTO(
    @Json(name = "Id") val id: Int?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "idTypeFlavor") val idTypeFlavor: Int? = null,
    @Json(name = "IdTypeFlavor") val id_TypeFlavor: Int? = null,
    @Json(name = "Active") val active: Boolean?,
    @Json(name = "DisplayIndicator") val displayIndicator: String?,
)
