/*
 * Carries eleven nullable recipe fields (ids, descriptions and an image URL), so any of them may
 * be missing; equality and copy cover all eleven.
 */
package com.quarevio.app.domain.menu_nav.model

data class Recipe (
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
