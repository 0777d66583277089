/*
 * Describes one shopping cart line as a Room table row, holding the chosen article and
 * presentation, the quantity, the unit and total price, and optional combo, modifier and topping
 * data.
 */
package com.quarevio.app.data.shopping_cart.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart
import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart

/**
 * Passing a null itemId lets Room assign the next key on insert; the two list fields are not Room
 * column types, so storing them needs a registered type converter.
 */
@Entity(tableName = "shoppingCartCard")
data class ShoppingCartItemEntity(
    @PrimaryKey(autoGenerate = true) val itemId: Int?,
    val articleId: Long,
    val articleName: String?,
    val urlImage: String?,
    val presentationId: Long,
    val presentationName: String?,
    val description: String?,
    val quantity: Int,
    val price: Double = 0.0,
    val totalPrice: Double = 0.0,
    val isCombo: Boolean,
    val comboId: Long?,
    val modifiersDetails: List<ModifierDetailShoppingCart>?,
    val toppings: List<ToppingShoppingCart>?
)
