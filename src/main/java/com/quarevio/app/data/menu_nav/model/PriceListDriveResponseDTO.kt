package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Representación de los Precios de la lista Drive.
 */
@JsonClass(generateAdapter = true)
data class PriceListDriveResponseDTO(
    @Json(name = "RecipeId")
    val recipeId: Int?,
    @Json(name = "Price")
    val price: Double?,
)
