package com.quarevio.app.data.shopping_cart.entity

import androidx.room.DatabaseView

/**
 * Room matches the columns of shopping_cart_and_recipe to these properties by name, so renaming a
 * column there or a property here breaks the mapping.
 */
@DatabaseView(
    viewName ="select_shopping_products_with_details",
    value = "SELECT * FROM shopping_cart_and_recipe")
/**
 * Every property is nullable, so a row with any NULL column still maps to an instance.
 */
data class ShoppingProductsDatabaseView(
    val recipeModelId: Int?,
    val recetaId: Int?,
    val clasificacionId: Long?,
    val presentacionId: Int?, //int
    val milkTypeId: Int?, //int
    val recipeTypeId: Int?, //int
    val grainKindId: Int?, //int
    val descripcion: String?, //string
    val saborId: Int?, //int
    val urlImagen: String?, //string
    val descripcionApp: String?, //String
    val classificationDescription: String?,
    val classificationName: String?,
    val presentationIcon: String?,
    val presentationName: String?,
    val presentationDescriptiveName: String?,
    val milkDescription: String?,
    val recipeTypeDescription: String?,  //string
    val grainDescripton: String?, //string
    val flavorName: String?, //string
    val toppingsName: String?, //string
    val totalAmount: Double?, //double
    val recipeQty: Int?, //int
    val randomId: String?,
    val comboId: Int?,
    val randomIdCombo: String?,
    val idrelComboReceta: Int?,
    val idRecipeCombo: Int?,
    val comboName: String?,
    val comboUrl: String?,
    val isFavorite: Boolean?


)
