/*
 * Price entry linked to a recipe type by idTypeRecipe; all fields nullable.
 */
package com.quarevio.app.domain.menu_nav.model.combos

data class TypeRecipePrices(
    val id: Int?,
    val price: Double?,
    val idTypeRecipe: Int?,
    val active: Boolean?,
    val displayIndicator: String?
)
