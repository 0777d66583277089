/*
 * Immutable cart item with recipe, price, quantity and topping fields, every one nullable.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Item(
    val comboRecipes: List<Item>?,
    val displayRecipe: String?,
    val displayToppings: String?,
    val favoriteDetailRecipe: Int?,
    val favoriteId: Int?,
    val recipeName: String?,
    val descripcion: String?,
    val itemVariables: String?,
    val pathImg: String?,
    val textItem: String?,
    val isCombo: Boolean?,
    val itemId: Int?,
    val planClientId: Int?,
    val planProductId: Int?,
    val price: Double?,
    val quantity: Int?,
    val recipeId: Int?,
    val toppings: List<Topping>?,
    val idrelComboRecipe: Int?,
    val randomIdCombo: String?,
    val comboId: Int?
)
