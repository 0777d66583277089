package com.quarevio.app.data.menu_nav.entity

/**
 * Only itemId (0L) and isComboComplete (null) have defaults. Every other field must be passed.
 */
data class ShoppingCartEntity(
    val itemId: Long = 0L,
    val recipeId: Int?,
    val toppingId: Int?,
    val toppingQty: Int?,
    val recipeQty: Int?,
    val totalAmount: Double?,
    val randomId: String?,
    val comboId: Int?,
    val randomIdCombo: String?,
    val idrelComboReceta: Int?,
    val idRecipeCombo: Int?,
    val isFavorite: Boolean?,
    val isComboComplete: Boolean? = null
)
