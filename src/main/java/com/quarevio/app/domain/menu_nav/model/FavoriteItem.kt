/*
 * One recipe line within a favorite, holding its quantity, display text and an optional list of
 * FavoriteTopping entries.
 */
package com.quarevio.app.domain.menu_nav.model

data class FavoriteItem(
    val favoriteDetailRecipe: Int?,
    val favoriteId: Int?,
    val recipeId: Int?,
    val recipeName: String?,
    val displayRecipe: String?,
    val displayToppings: String?,
    val quantity: Int?,
    val toppings: List<FavoriteTopping>?
)
