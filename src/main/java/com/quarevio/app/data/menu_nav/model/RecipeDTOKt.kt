/*
 * Converts the recipe between its three forms by copying the same eleven fields by name: DTO to
 * domain Recipe, stored entity to domain Recipe, and DTO to entity for storage. A field added to
 * one class must be added to each of these mappings before it is carried across on that path.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.RecipeEntity
import com.quarevio.app.domain.menu_nav.model.Recipe

fun RecipeDTO.toDomain() = Recipe(
    recipeModelId = this.recipeModelId,
    recetaId = this.recetaId,
    clasificacionId = this.clasificacionId,
    presentacionId = this.presentacionId,
    milkTypeId = this.milkTypeId,
    grainKindId = this.grainKindId,
    descripcion = this.descripcion,
    recipeTypeId = this.recipeTypeId,
    saborId = this.saborId,
    urlImagen = this.urlImagen,
    descripcionApp = this.descripcionApp
)

fun RecipeEntity.toDomain() = Recipe(
    recipeModelId = this.recipeModelId,
    recetaId = this.recetaId,
    clasificacionId = this.clasificacionId,
    presentacionId = this.presentacionId,
    milkTypeId = this.milkTypeId,
    grainKindId = this.grainKindId,
    descripcion = this.descripcion,
    recipeTypeId = this.recipeTypeId,
    saborId = this.saborId,
    urlImagen = this.urlImagen,
    descripcionApp = this.descripcionApp
)

/**
 * Arguments are passed by name, so reordering the constructor parameters in RecipeEntity or Recipe
 * does not misassign values between fields of the same type.
 */
fun RecipeDTO.toEntity() = RecipeEntity(
    recipeModelId = this.recipeModelId,
    recetaId = this.recetaId,
    clasificacionId = this.clasificacionId,
    presentacionId = this.presentacionId,
    milkTypeId = this.milkTypeId,
    grainKindId = this.grainKindId,
    descripcion = this.descripcion,
    recipeTypeId = this.recipeTypeId,
    saborId = this.saborId,
    urlImagen = this.urlImagen,
    descripcionApp = this.descripcionApp
)
