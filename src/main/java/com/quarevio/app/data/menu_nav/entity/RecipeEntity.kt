package com.quarevio.app.data.menu_nav.entity

/**
 * Every field is nullable, so readers must handle missing ids and text.
 */
data class RecipeEntity(
    val recipeModelId: Int?,
    val recetaId: Int?,
    val clasificacionId: Int?,
    val presentacionId: Int?,
    val milkTypeId: Int?,
    val recipeTypeId: Int?,
    val grainKindId: Int?,
    val descripcion: String?,
    val saborId: Int?,
    val urlImagen: String?,
    val descripcionApp: String?
)
