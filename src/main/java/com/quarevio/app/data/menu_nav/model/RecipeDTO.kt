/*
 * Holds one recipe record as read from JSON. Every field is nullable, so an absent or null key
 * gives null instead of a parse failure. The Json names give the exact wire keys, which mix
 * English and Spanish spellings.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeDTO(
    @Json(name = "RecipeModelId") val recipeModelId: Int?,
    @Json(name = "RecetaId") val recetaId: Int?,
    @Json(name = "ClasificacionId") val clasificacionId: Int?,
    @Json(name = "PresentacionId") val presentacionId: Int?,
    @Json(name = "MilkTypeId") val milkTypeId: Int?,
    @Json(name = "GrainKindId") val grainKindId: Int?,
    @Json(name = "RecipeTypeId") val recipeTypeId: Int?,
    @Json(name = "Descripcion") val descripcion: String?,
    @Json(name = "SaborId") val saborId: Int?,
    @Json(name = "UrlImagen") val urlImagen: String?,
    @Json(name = "DescripcionApp") val descripcionApp: String?
)
