/*
 * Holds one recipe's data as an immutable value: fixed flags, selected option ids, a base price,
 * and separate price lists for presentation, milk, flavor, recipe type and grain.
 */
package com.quarevio.app.domain.menu_nav.model.combos

/**
 * All properties are nullable with no defaults, so callers must pass every argument, using null
 * where absent; generated equals and copy cover every property.
 */
data class Recipe(
    val isFixedClassification: Boolean?,
    val isFixedPresentation: Boolean?,
    val isFixedRecipe: Boolean?,
    val isFixedTypeFlavor: Boolean?,
    val isFixedTypeGrain: Boolean?,
    val isFixedTypeMilk: Boolean?,
    val isFixedTypeRecipe: Boolean?,
    val presentationPrices: List<PresentationPrice>?,
    val price: Double?,
    val product: String?,
    val typeMilkPrices: List<TypeMilkPrice>?,
    val idClassification: Long?,
    val idPresentation: Int?,
    val idRecipe: Int?,
    val idTypeFlavor: Int?,
    val idTypeGrain: Int?,
    val idTypeMilk: Int?,
    val idTypeRecipe: Int?,
    val idrelComboReceta: Int?,
    val title: String?,
    val urlImage: String?,
    val typeFlavorPrices: List<TypeFlavorPrices>?,
    val typeRecipePrices: List<TypeRecipePrices>?,
    val typeGrainPrices: List<TypeGrainPrices>?,
    val planProductId: Int?
)
