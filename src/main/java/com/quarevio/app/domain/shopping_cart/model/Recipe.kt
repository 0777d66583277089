/*
 * Holds a recipe's id, description and price, each of which may be null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Recipe(
    val description: String?,
    val price: Double?,
    val recipeId: Int?
)
