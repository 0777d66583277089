/*
 * Data class for a combo's names, images, prices and discount; every field is nullable, and
 * equality compares all fields by value.
 */
package com.quarevio.app.domain.menu_nav.model

data class Combo(
    val backgroundImage: String?,
    val description: String?,
    val discount: Double?,
    val name: String?,
    val priceCombo: Double?,
    val priceTotal: Double?,
    val shortName: String?,
    val urlImage: String?,
    val idCombo: Int?,
    val idRecipeCombo: Int?
)
