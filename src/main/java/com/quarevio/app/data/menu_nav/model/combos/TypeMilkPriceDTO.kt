/*
 * Holds one milk-type price row as read from JSON; the milk-type id can arrive under either
 * "idTypeMilk" or "IdTypeMilk", so both are kept.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeMilkPriceDTO(

    @Json(name = "Id") val id: Int?,

    @Json(name = "Price") val price: Double?,

    @Json(name = "idTypeMilk") val idTypeMilk: Int? = null,

    @Json(name = "IdTypeMilk") val id_TypeMilk: Int? = null,

    @Json(name = "Active") val active: Boolean?,

    @Json(name = "DisplayIndicator") val displayIndicator: String?

)
