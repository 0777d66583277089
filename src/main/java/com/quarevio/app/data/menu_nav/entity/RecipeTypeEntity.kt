/*
 * Room row for a recipe type, keyed by recipeTypeId, with display fields.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "recipeType")
data class RecipeTypeEntity(
    @PrimaryKey val recipeTypeId: Int?,
    val description: String?,
    val urlImage: String?
)
