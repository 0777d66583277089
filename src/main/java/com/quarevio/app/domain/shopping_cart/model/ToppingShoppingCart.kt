/*
 * Carries one topping line in the cart, keyed by presentationId; only the name and description may
 * be null.
 */
package com.quarevio.app.domain.shopping_cart.model

data class ToppingShoppingCart(
    val presentationId: Long,
    val toppingName: String?,
    val operationDescription: String?,
    val price: Double,
    val quantity: Int,
    val maximumFree: Double
)
