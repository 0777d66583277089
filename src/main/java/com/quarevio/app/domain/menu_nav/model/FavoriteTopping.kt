/*
 * Immutable value for one topping entry with a quantity; every field may be null.
 */
package com.quarevio.app.domain.menu_nav.model

data class FavoriteTopping(
    val favoriteDetailToppingId: Int?,
    val favoriteDetailRecipe: Int?,
    val toppingId: Int?,
    val quantity: Int?,
    val toppingName: String?,
    val toppingDisplay: String?
)
