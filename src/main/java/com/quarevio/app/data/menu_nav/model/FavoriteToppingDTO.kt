/*
 * Carries one topping of a favorite entry, as nested in FavoriteItemDTO.toppings, with each
 * property mapped to its capitalized JSON key.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are nullable, so absent keys read as null.
 */
@JsonClass(generateAdapter = true)
data class FavoriteToppingDTO(
    @Json(name = "FavoriteDetailToppingId") val favoriteDetailToppingId: Int?,
    @Json(name = "FavoriteDetailRecipe") val favoriteDetailRecipe: Int?,
    @Json(name = "ToppingId") val toppingId: Int?,
    @Json(name = "Quantity") val quantity: Int?,
    @Json(name = "ToppingName") val toppingName: String?,
    @Json(name = "ToppingDisplay") val toppingDisplay: String?
)
