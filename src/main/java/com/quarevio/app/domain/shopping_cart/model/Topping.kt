/*
 * Holds one topping's names, price, quantity and ids; every field is nullable, so any of them may
 * be absent.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Topping(
    val nombreCorto: String?,
    val toppingName: String?,
    val toppingDisplay: String?,
    val favoriteDetailRecipe: Int?,
    val favoriteDetailToppingId: Int?,
    val price: Double?,
    val quantity: Int?,
    val toppingId: Int?,
)
