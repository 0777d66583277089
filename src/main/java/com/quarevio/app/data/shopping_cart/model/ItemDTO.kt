/*
 * Holds one shopping-cart item as Moshi reads it from JSON, with each @Json name mapping a JSON
 * key to a Kotlin property; an item may nest further items of this same type in comboRecipes, so
 * decoding recurses through the same adapter.
 */
package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter makes Moshi's codegen build the JsonAdapter at compile time rather than by
 * reflection; every property is nullable, so absent or null keys decode to null, and
 * displayToppings alone is a var that can change without copy().
 */
@JsonClass(generateAdapter = true)
data class ItemDTO(
    @Json(name = "ComboRecipes")
    val comboRecipes: List<ItemDTO>?,

    @Json(name = "DisplayRecipe")
    val displayRecipe: String?,

    @Json(name = "DisplayToppings")
    var displayToppings: String?,

    @Json(name = "FavoriteDetailRecipe")
    val favoriteDetailRecipe: Int?,

    @Json(name = "FavoriteId")
    val favoriteId: Int?,

    @Json(name = "RecipeName")
    val recipeName: String?,

    @Json(name = "Descripcion")
    val descripcion: String?,

    @Json(name = "ItemVariables")
    val itemVariables: String?,

    @Json(name = "PathImg")
    val pathImg: String?,

    @Json(name = "TextItem")
    val textItem: String?,

    @Json(name = "IsCombo")
    val isCombo: Boolean?,

    @Json(name = "ItemId")
    val itemId: Int?,

    @Json(name = "PlanClientId")
    val planClientId: Int?,

    @Json(name = "PlanProductId")
    val planProductId: Int?,

    @Json(name = "Price")
    val price: Double?,

    @Json(name = "Quantity")
    val quantity: Int?,

    @Json(name = "RecipeId")
    val recipeId: Int?,

    @Json(name = "Toppings")
    val toppings: List<ToppingDTO>?,

    @Json(name = "idrelComboRecipe")
    val idrelComboRecipe: Int?,

    @Json(name = "randomIdCombo")
    val randomIdCombo: String?,

    @Json(name = "comboId")
    val comboId: Int?
)
