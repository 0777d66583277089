/*
 * Price entry linked to a milk type by idTypeMilk; all fields nullable.
 */
package com.quarevio.app.domain.menu_nav.model.combos

data class TypeMilkPrice(
    val id: Int?,
    val price: Double?,
    val idTypeMilk: Int?,
    val active: Boolean?,
    val displayIndicator: String?
)
