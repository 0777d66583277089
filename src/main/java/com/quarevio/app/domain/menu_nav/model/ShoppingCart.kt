/*
 * Holds one shopping cart entry as a value type whose recipe, topping and combo ids, quantities
 * and total are all nullable.
 */
package com.quarevio.app.domain.menu_nav.model

/**
 * Only isComboComplete has a default, so callers must still pass every other field, even if null.
 */
data class ShoppingCart(
    val itemId: Long?,
    val recipeId: Int?,
    val toppingId: Int?,
    val toppingQty: Int?,
    val totalAmount: Double?,
    val recipeQty: Int?,
    val randomId: String?,
    val comboId: Int?,
    val randomIdCombo: String?,
    val idrelComboReceta: Int?,
    val idRecipeCombo: Int?,
    val isFavorite: Boolean?,
    val isComboComplete: Boolean? = null
)
