/*
 * Holds one recipe type from JSON: a nullable id, description and image URL under the wire keys
 * given by Json.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeTypeDTO(
    @Json(name = "RecipeTypeId") val recipeTypeId: Int?,
    @Json(name = "Description") val description: String?,
    @Json(name = "UrlImage") val urlImage: String?
)
