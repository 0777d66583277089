/*
 * Holds a combo's display text, images, pricing and recipe list, with every field nullable.
 */
package com.quarevio.app.domain.menu_nav.model.combos

/**
 * priceCombo is the only var here, so it can change after construction while every other field
 * stays fixed.
 */
data class ComboDetail(
    val backgroundImage: String?,
    val description: String?,
    val discount: Double?,
    val name: String?,
    var priceCombo: Double?,
    val priceTotal: Double?,
    val recipes: List<Recipe>?,
    val shortName: String?,
    val urlImage: String?,
    val idCombo:Int?,
    val idRecipeCombo:Int?,
    val idPlan:Int?,
    val urlRestrictions:String?,
    val urlNutrimetal:String?
)
