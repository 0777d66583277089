/*
 * Room table row for one shopping cart line, where every column except the key may be null.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An itemId of 0 counts as unset under autoGenerate, so inserting such a row gets a new id.
 */
@Entity(tableName = "shoppingCart")
data class ShoppingCartEntity(
    @PrimaryKey(autoGenerate = true) val itemId: Long = 0L,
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
