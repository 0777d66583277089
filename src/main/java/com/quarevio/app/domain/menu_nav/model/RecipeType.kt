/*
 * Describes a recipe type with a non-null selection flag and nullable details, including a Float
 * price.
 */
package com.quarevio.app.domain.menu_nav.model

data class RecipeType (
    val isSelected: Boolean,
    val recipeTypeId: Int?,
    val description: String?,
    val urlImage: String?,
    val price: Float?
    )
