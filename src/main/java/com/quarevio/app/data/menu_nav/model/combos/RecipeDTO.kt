/*
 * Holds one recipe entry of a combo as Moshi decodes it from JSON. It records which choices are
 * fixed: classification, presentation, recipe, recipe type, flavor, grain and milk. It also
 * carries the chosen id for each choice, per-option price lists for presentation, milk, flavor,
 * recipe type and grain, and a base price, product, title and plan product id.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecipeDTO(
    @Json(name = "IsFixedClassification") val isFixedClassification: Boolean?,
    @Json(name = "IsFixedPresentation") val isFixedPresentation: Boolean?,
    @Json(name = "IsFixedRecipe") val isFixedRecipe: Boolean?,
    @Json(name = "IsFixedTypeFlavor") val isFixedTypeFlavor: Boolean?,
    @Json(name = "IsFixedTypeGrain") val isFixedTypeGrain: Boolean?,
    @Json(name = "IsFixedTypeMilk") val isFixedTypeMilk: Boolean?,
    @Json(name = "IsFixedTypeRecipe") val isFixedTypeRecipe: Boolean?,
    @Json(name = "PresentationPrices") val presentationPrices: List<PresentationPriceDTO>?,
    @Json(name = "Price") val price: Double?,
    @Json(name = "Product") val product: String?,
    @Json(name = "TypeMilkPrices") val typeMilkPrices: List<TypeMilkPriceDTO>?,
    @Json(name = "TypeFlavorPrices") val typeFlavorPrices: List<TypeFlavorPriceDTO>?,
    @Json(name = "TypeRecipePrices") val typeRecipePrices: List<TypeRecipePricesDTO>?,
    @Json(name = "TypeGrainPrices") val typeGrainPrices: List<TypeGrainPriceDTO>?,
    @Json(name = "idClassification") val idClassification: Long?,
    @Json(name = "idPresentation") val idPresentation: Int?,
    @Json(name = "idRecipe") val idRecipe: Int?,
    @Json(name = "idTypeFlavor") val idTypeFlavor: Int?,
    @Json(name = "idTypeGrain") val idTypeGrain: Int?,
    @Json(name = "idTypeMilk") val idTypeMilk: Int?,
    @Json(name = "idTypeRecipe") val idTypeRecipe: Int?,
    @Json(name = "idrelComboReceta") val idrelComboReceta: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "PlanProductId") val planProductId: Int?
)
