/*
 * Carries one shopping-cart product as flat nullable fields: recipe, classification, presentation,
 * milk, grain, flavor and combo ids with their display texts, plus quantity and amount.
 */
package com.quarevio.app.domain.shopping_cart.model

/**
 * Only totalAmount is var, so it can change after construction and with it equals and hashCode;
 * only comboUrl has a default and may be omitted.
 */
data class ShoppingProductsView(
    val recipeModelId: Int?,
    val recetaId: Int?,
    val clasificacionId: Long?,
    val presentacionId: Int?,
    val milkTypeId: Int?,
    val recipeTypeId: Int?,
    val grainKindId: Int?,
    val descripcion: String?,
    val saborId: Int?,
    val urlImagen: String?,
    val descripcionApp: String?,
    val classificationDescription: String?,
    val classificationName: String?,
    val presentationIcon: String?,
    val presentationName: String?,
    val presentationDescriptiveName: String?,
    val milkDescription: String?,
    val recipeTypeDescription: String?,
    val grainDescripton: String?,
    val flavorName: String?,
    val toppingsName: String?,
    var totalAmount: Double?,
    val recipeQty: Int?,
    val randomId: String?,
    val randomIdCombo: String?,
    val idrelComboReceta: Int?,
    val idRecipeCombo: Int?,
    val comboName: String?,
    val isFavorite: Boolean?,
    val comboId: Int?,
    val comboUrl: String? = ""
)
