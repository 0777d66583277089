/*
 * Maps recipe types from the API and from the local entity into the domain model, and from the API
 * into the entity.
 */
package com.quarevio.app.data.converter

import com.quarevio.app.data.menu_nav.entity.RecipeTypeEntity
import com.quarevio.app.data.menu_nav.model.RecipeTypeDTO
import com.quarevio.app.domain.menu_nav.model.RecipeType

/**
 * isSelected always starts false and price at 0.0f.
 */
fun RecipeTypeDTO.toModel(): RecipeType{
    // A null description becomes an empty string, and urlImage is copied as is.
    return RecipeType(
        isSelected = false,
        recipeTypeId = this.recipeTypeId,
        description = this.description ?: "",
        urlImage = this.urlImage,
        price = 0.0f
    )
}

/**
 * The entity keeps only id, description and image URL. Selection and price are not stored.
 */
fun RecipeTypeDTO.toEntity(): RecipeTypeEntity{
    return RecipeTypeEntity(
        recipeTypeId = this.recipeTypeId,
        description = this.description ?: "",
        urlImage = this.urlImage
    )
}

/**
 * A type read back from the entity gets the same reset state as one from the API: not selected,
 * price 0.0f.
 */
fun RecipeTypeEntity.toModel(): RecipeType{
    return RecipeType(
        isSelected = false,
        recipeTypeId = this.recipeTypeId,
        description = this.description ?: "",
        urlImage = this.urlImage,
        price = 0.0f
    )
}
