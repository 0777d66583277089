/*
 * One modifier detail in the cart, with its id and a non-null price.
 */
package com.quarevio.app.domain.shopping_cart.model

data class ModifierDetailShoppingCart (
    val modifierDetailId: Long,
    val modifierDetailName: String?,
    val operationDescription: String?,
    val price: Double
)
