/*
 * Holds one flavor-type price entry as an immutable value; every field is nullable.
 */
package com.quarevio.app.domain.menu_nav.model.combos

data class TypeFlavorPrices(
    val id: Int?,
    val price: Double?,
    val idTypeFlavor: Int?,
    val active: Boolean?,
    val displayIndicator: String?,
)
