/*
 * Holds one extra-price record read from JSON keys IdPresentationTopping, IdDetModifier and Price;
 * only Price must be present.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriceExtraResponseDTO(
    @Json(name = "IdPresentationTopping")
    val idPresentationTopping: Long?,
    @Json(name = "IdDetModifier")
    val idDetModifier: Long?,
    @Json(name = "Price")
    val price: Double,
)
