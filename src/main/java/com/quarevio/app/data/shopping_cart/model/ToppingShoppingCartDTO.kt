/*
 * Topping line for the cart with non-null presentation id, price and quantity.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json

data class ToppingShoppingCartDTO(
    @Json(name = "PresentationId") val presentationId: Long,
    @Json(name = "Price") val price: Double,
    @Json(name = "Quantity") val quantity: Int,
)
