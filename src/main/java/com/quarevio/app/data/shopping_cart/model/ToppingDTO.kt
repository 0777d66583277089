/*
 * Holds one topping's JSON fields under Kotlin names; every field is nullable, so absent keys
 * still yield an instance.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi resolves this type to ToppingDTOJsonAdapter by name.
 */
@JsonClass(generateAdapter = true)
data class ToppingDTO(
    @Json(name = "NombreCorto") val nombreCorto: String?,
    @Json(name = "ToppingName") val toppingName: String?,
    @Json(name = "ToppingDisplay") val toppingDisplay: String?,
    @Json(name = "FavoriteDetailRecipe") val favoriteDetailRecipe: Int?,
    @Json(name = "FavoriteDetailToppingId") val favoriteDetailToppingId: Int?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "Quantity") val quantity: Int?,
    @Json(name = "ToppingId") val toppingId: Int?
)
