/*
 * One item with its plan ids, recipe, price, quantity, toppings and combo fields, carried in the
 * redeem-availability request's items list.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

data class Item(
    val ComboRecipes: List<Any>,
    val IsCombo: Boolean,
    val ItemId: Int,
    val PlanClientId: Int,
    val PlanProductId: Int,
    val Price: Double,
    val Quantity: Int,
    val RecipeId: Int,
    val Toppings: List<Topping>,
    val idrelComboRecipe: Int
)
