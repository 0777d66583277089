/*
 * Carries one favorite recipe entry between JSON and Kotlin, with each property mapped to the
 * capitalized key in its @Json annotation.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable, so a missing or null JSON key yields null rather than a parse error.
 */
@JsonClass(generateAdapter = true)
data class FavoriteItemDTO(
    @Json(name = "FavoriteDetailRecipe") val favoriteDetailRecipe: Int?,
    @Json(name = "FavoriteId") val favoriteId: Int?,
    @Json(name = "RecipeId") val recipeId: Int?,
    @Json(name = "RecipeName") val recipeName: String?,
    @Json(name = "DisplayRecipe") val displayRecipe: String?,
    @Json(name = "DisplayToppings") val displayToppings: String?,
    @Json(name = "Quantity") val quantity: Int?,
    @Json(name = "Toppings") val toppings: List<FavoriteToppingDTO>?
)
