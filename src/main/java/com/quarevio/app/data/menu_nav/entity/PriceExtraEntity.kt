package com.quarevio.app.data.menu_nav.entity

/**
 * Price of one extra; both ids are nullable, so either may be absent.
 */
data class PriceExtraEntity(
    val idLocal: Int,
    val idPresentationTopping: Long?,
    val idDetModifier: Long?,
    val price: Double
)
