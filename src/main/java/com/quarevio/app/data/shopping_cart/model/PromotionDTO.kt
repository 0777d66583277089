/*
 * Parses a promotion JSON object through a Moshi-generated adapter, with every field nullable so
 * absent keys become null.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Key casing is mixed: idPromo is read in lower camel case while the others are capitalised, so
 * each name must match the JSON exactly.
 */
@JsonClass(generateAdapter = true)
data class PromotionDTO(
    @Json(name = "Code") val code: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "CodeQR") val codeQR: String?,
    @Json(name = "Discount") val discount: Double?,
    @Json(name = "IsPromoQR") val isPromoQR: Boolean?,
    @Json(name = "ShortName") val shortName: String?,
    @Json(name = "idPromo") val idPromo: Int?
)
