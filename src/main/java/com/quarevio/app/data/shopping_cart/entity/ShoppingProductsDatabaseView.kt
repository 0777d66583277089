/*
 * Defines a read-only Room view that turns each shopping cart entry into one flat row. The row
 * joins the entry's recipe with its classification, presentation, milk, recipe type, grain and
 * flavor lookups, and adds the combo's name and image through two subqueries on the recipe table.
 * Rows are grouped by the cart's randomId, so cart rows that share a randomId become one row, and
 * their toppings are concatenated into a single string. Room fills the data class below by
 * matching each selected column to the property with the same name.
 */
package com.quarevio.app.data.shopping_cart.entity

import androidx.room.DatabaseView

/**
 * toppingsName is a comma-separated list of shortName:inventoryItemId:price:toppingQty entries,
 * for example "Nuez:12:5.0:2,Chispas:7:3.5:1". In SQLite, || yields NULL if any part is NULL, and
 * GROUP_CONCAT skips NULLs. So a topping with no price row is dropped, and an entry with no
 * toppings gets NULL. The topping subquery groups by recipe and inventory item, so each topping
 * joins at most once per cart row. The other, non-aggregated columns take their values from one
 * row of each randomId group.
 */
@DatabaseView(
    viewName ="shoppingProductDatabaseView",
    value = "SELECT re.*, ce.descriptionApp as classificationDescription, ce.nombre as classificationName, " +
        "ce.urlIcon as presentationIcon, pe.nombre as presentationName, pe.nombreDescriptivo as presentationDescriptiveName, " +
        "me.description as milkDescription, rte.description as recipeTypeDescription, sce.totalAmount as totalAmount, " +
        "sce.recipeQty as recipeQty, sce.randomId as randomId, sce.comboId as comboId, sce.randomIdCombo as randomIdCombo, " +
        "sce.idrelComboReceta as idrelComboReceta, sce.idRecipeCombo as idRecipeCombo, ge.description as grainDescripton, " +
        "fe.nombre as flavorName, sce.isFavorite as isFavorite, " +
        "(SELECT descripcion FROM recipe WHERE recetaId = sce.idRecipeCombo) as comboName, " +
        "(SELECT urlImagen FROM recipe WHERE recetaId = sce.idRecipeCombo) as comboUrl, " +
        "GROUP_CONCAT(te.nombreCorto || ':' || te.articuloInventarioId || ':' || tpde.price || ':' || sce.toppingQty) AS toppingsName " +
        "FROM recipe AS re JOIN shoppingCart AS sce ON (sce.recipeId = re.recetaId) " +
        "LEFT JOIN (SELECT * FROM topping GROUP BY recetaId, articuloInventarioId) AS te ON (te.articuloInventarioId = sce.toppingId AND te.recetaId = sce.recipeId) " +
        "LEFT JOIN topping_price_drive AS tpde ON (tpde.inventoryItemId = te.articuloInventarioId AND te.recetaId = sce.recipeId) " +
        "LEFT JOIN classifications AS ce ON ce.clasificacionId = re.clasificacionId " +
        "LEFT JOIN presentation AS pe ON pe.presentacionId = re.presentacionId " +
        "LEFT JOIN milk AS me ON me.tipoLecheId = re.milkTypeId " +
        "LEFT JOIN recipeType AS rte ON rte.recipeTypeId = re.recipeTypeId " +
        "LEFT JOIN grain AS ge ON ge.grainKindId = re.grainKindId " +
        "LEFT JOIN flavor AS fe ON fe.tipoSaborId = re.saborId " +
        "GROUP BY sce.randomId")
/**
 * The properties before classificationDescription come from re.* and must keep the recipe table's
 * column names. The rest must match the query's aliases. Every property is nullable because the
 * LEFT JOINs and subqueries can return NULL.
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
