/*
 * Minimum purchase amount and a recipe, either of which may be null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class DeliveryInfo(
    val miminumPurchaseAmount: Double?,
    val recipe: Recipe?
)
