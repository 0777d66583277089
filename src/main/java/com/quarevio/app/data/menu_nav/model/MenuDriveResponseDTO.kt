/*
 * Moshi decodes the menu-drive response into this class through a generated adapter, matching the
 * PascalCase JSON keys to the fields.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field is nullable, so a missing or null key yields null instead of a decoding failure.
 */
@JsonClass(generateAdapter = true)
data class MenuDriveResponseDTO(
    @Json(name = "ClassificationId") val classificationId: Long?,
    @Json(name = "Flavors") val flavors: List<Int>?,
    @Json(name = "GrainKinds") val grainKinds: List<Int>?,
    @Json(name = "MilkTypes") val milkTypes: List<Int>?,
    @Json(name = "Presentations") val presentations: List<Int>?,
    @Json(name = "RecipeTypes") val recipeTypes: List<Int>?,
    @Json(name = "RecipesIDs") val recipesIDs: List<Int>?
)
