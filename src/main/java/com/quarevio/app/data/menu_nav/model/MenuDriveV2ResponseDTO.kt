/*
 * Moshi decodes the second menu-drive response shape into this class, mapping each JSON key to a
 * field and nesting article, presentation, modifier and topping responses as lists.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only Articles is non-nullable: if that key is missing or null, the generated adapter throws
 * instead of returning an object.
 */
@JsonClass(generateAdapter = true)
data class MenuDriveV2ResponseDTO(
    @Json(name = "Groupers") val groupersMenu: List<Long>?,
    @Json(name = "Articles") val articlesMenu: List<ArticleMenuResponseDTO>,
    @Json(name = "Presentations") val presentations: List<PresentationMenuResponseDTO>?,
    @Json(name = "Modifiers") val modifiers: List<ModifierMenuResponseDTO>?,
    @Json(name = "ModifiersDetails") val modifiersDetails: List<ModifierDetailMenuResponseDTO>?,
    @Json(name = "Toppings") val toppings: List<ToppingMenuResponseDTO>?,
    @Json(name = "CurrencyCode") val currencyCode: String?,
)
