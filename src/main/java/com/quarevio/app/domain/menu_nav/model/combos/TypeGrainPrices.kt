/*
 * Price entry linked to a grain type by idTypeGrain; all fields nullable.
 */
package com.quarevio.app.domain.menu_nav.model.combos

data class TypeGrainPrices(
    val id: Int?,
    val price: Double?,
    val idTypeGrain: Int?,
    val active: Boolean?,
    val displayIndicator: String?
)
