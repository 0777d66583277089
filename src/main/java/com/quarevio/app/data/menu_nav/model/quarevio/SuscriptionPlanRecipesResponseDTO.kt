/*
 * Wire shape of a subscription plan's recipes response. Every field is nullable, so a key missing
 * from the JSON leaves that field null.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.quarevio.app.data.menu_nav.model.combos.RecipeDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionPlanRecipesResponseDTO(
    @Json(name = "PlanId") val planId: Int?,
    @Json(name = "Recipes") val recipes: List<RecipeDTO>?,
    @Json(name = "UrlRestrictions") val urlRestrictions: String?
)
