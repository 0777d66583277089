package com.quarevio.app.data.menu_nav.entity

/**
 * Price for one presentation; unlike the extra entity, both fields are non-null.
 */
data class PricePresentationEntity(
    val presentationId: Long,
    val price: Double
)
