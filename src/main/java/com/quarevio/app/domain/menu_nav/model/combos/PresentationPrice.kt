/*
 * Holds one price entry for a presentation, with every field nullable.
 */
package com.quarevio.app.domain.menu_nav.model.combos

data class PresentationPrice(
    val active: Boolean?,
    val displayIndicator: String?,
    val id: Int?,
    val price: Double?,
    val idPresentation: Int?
)
