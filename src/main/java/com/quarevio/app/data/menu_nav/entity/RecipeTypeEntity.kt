package com.quarevio.app.data.menu_nav.entity

/**
 * All three fields are nullable, including the id, so callers must handle absent values.
 */
data class RecipeTypeEntity(
    val recipeTypeId: Int?,
    val description: String?,
    val urlImage: String?
)
