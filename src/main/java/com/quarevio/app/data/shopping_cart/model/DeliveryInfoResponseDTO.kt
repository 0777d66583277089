/*
 * Holds the delivery info response. Either of its JSON keys, MiminumPurchaseAmount or Recipe, may
 * be absent or null.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeliveryInfoResponseDTO(
    @Json(name = "MiminumPurchaseAmount") val miminumPurchaseAmount: Double?,
    @Json(name = "Recipe") val recipe: RecipeDTO?
)
