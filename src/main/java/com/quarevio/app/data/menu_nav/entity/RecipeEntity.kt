/*
 * Room row for the recipe table, keyed by recetaId; every column is nullable, including the key
 * and the ids that link to other lookups.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recipe")
data class RecipeEntity(
    val recipeModelId: Int?,
    @PrimaryKey val recetaId: Int?,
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
