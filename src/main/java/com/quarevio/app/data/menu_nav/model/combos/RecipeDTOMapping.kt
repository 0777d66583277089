/*
 * Converts a RecipeDTO into the domain Recipe, mapping each nested price list element by element
 * and passing the scalar fields through unchanged.
 */
@file:JvmName("RecipeDTOKt")

package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.Recipe

fun RecipeDTO.toDomain(): Recipe {
    // Arguments are positional, so their order must track Recipe's constructor; a null list stays
    // null and an empty one stays empty.
    return Recipe(
        this.isFixedClassification,
        this.isFixedPresentation,
        this.isFixedRecipe,
        this.isFixedTypeFlavor,
        this.isFixedTypeGrain,
        this.isFixedTypeMilk,
        this.isFixedTypeRecipe,
        this.presentationPrices?.map { it.toDomain() },
        this.price,
        this.product,
        this.typeMilkPrices?.map { it.toDomain() },
        this.idClassification,
        this.idPresentation,
        this.idRecipe,
        this.idTypeFlavor,
        this.idTypeGrain,
        this.idTypeMilk,
        this.idTypeRecipe,
        this.idrelComboReceta,
        this.title,
        null,
        this.typeFlavorPrices?.map { it.toDomain() },
        this.typeRecipePrices?.map { it.toDomain() },
        this.typeGrainPrices?.map { it.toDomain() },
        this.planProductId,
    )
}
