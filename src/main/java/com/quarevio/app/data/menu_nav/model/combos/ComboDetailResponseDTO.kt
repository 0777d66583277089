/*
 * Holds one combo's details as decoded from JSON, each property bound by @Json to its capitalized
 * or mixed-case key.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so an absent key or a JSON null yields null instead of a decoding
 * error.
 */
@JsonClass(generateAdapter = true)
data class ComboDetailResponseDTO(
    @Json(name = "BackgroundImage")
    val backgroundImage: String?,
    @Json(name = "Description")
    val description: String?,
    @Json(name = "Discount")
    val discount: Double?,
    @Json(name = "Name")
    val name: String?,
    @Json(name = "PriceCombo")
    val priceCombo: Double?,
    @Json(name = "PriceTotal")
    val priceTotal: Double?,
    @Json(name = "Recipes")
    val recipes: List<RecipeDTO>?,
    @Json(name = "ShortName")
    val shortName: String?,
    @Json(name = "UrlImage")
    val urlImage: String?,
    @Json(name = "idCombo")
    val idCombo: Int?,
    @Json(name = "idRecipeCombo")
    val idRecipeCombo: Int?,
)
