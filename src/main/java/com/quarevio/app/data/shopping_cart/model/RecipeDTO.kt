/*
 * Holds a recipe read from the JSON keys Description, Price and RecipeId, all of which may be
 * null, and copies it field by field into the domain Recipe.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Recipe
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeDTO(
    @Json(name = "Description") val description: String?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "RecipeId") val recipeId: Int?
)

fun RecipeDTO.toDomain(): Recipe {
    return Recipe(
        description,
        price,
        recipeId
    )
}
