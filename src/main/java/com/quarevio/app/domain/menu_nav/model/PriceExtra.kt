/*
 * Pairs a price with two nullable identifiers; equality compares all three values.
 */
package com.quarevio.app.domain.menu_nav.model

data class PriceExtra (
    val idPresentationTopping: Long?,
    val idDetModifier: Long?,
    val price: Double
)
