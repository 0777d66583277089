/*
 * Maps a combo JSON object onto nullable Kotlin properties and converts it into the domain Combo.
 * Because every property is nullable, a key missing from the JSON yields null instead of a parse
 * failure.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.domain.menu_nav.model.Combo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComboResponseDTO(
    @Json(name = "BackgroundImage")
    val backgroundImage: String?,

    @Json(name = "Description")
    val description: String?,

    @Json(name = "Discount")
    val discount: Double?,

    @Json(name = "Name")
    val name: String?,

    @Json(name = "PriceCombo")
    val priceCombo: Double?,

    @Json(name = "PriceTotal")
    val priceTotal: Double?,

    @Json(name = "ShortName")
    val shortName: String?,

    @Json(name = "UrlImage")
    val urlImage: String?,

    @Json(name = "idCombo")
    val idCombo: Int?,

    @Json(name = "idRecipeCombo")
    val idRecipeCombo: Int?
)

/**
 * Arguments are passed by position, so reordering either parameter list changes which value lands
 * where, with no compile error when the swapped types match, as priceCombo and priceTotal do.
 */
fun ComboResponseDTO.toDomain() = Combo(
    backgroundImage,
    description,
    discount,
    name,
    priceCombo,
    priceTotal,
    shortName,
    urlImage,
    idCombo,
    idRecipeCombo
)
