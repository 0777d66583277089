/*
 * Holds one recipe-type price row as read from JSON; the recipe-type id may come under
 * "idTypeRecipe" or "IdTypeRecipe", so both fields exist.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeRecipePricesDTO(

    @Json(name = "Id") val id: Int?,

    @Json(name = "Price") val price: Double?,

    @Json(name = "idTypeRecipe") val idTypeRecipe: Int? = null,

    @Json(name = "IdTypeRecipe") val id_TypeRecipe: Int? = null,

    @Json(name = "Active") val active: Boolean?,

    @Json(name = "DisplayIndicator") val displayIndicator: String?

)
