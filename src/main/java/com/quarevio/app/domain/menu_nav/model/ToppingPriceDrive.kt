/*
 * Pairs a nullable inventory item id with a nullable price, compared by value.
 */
package com.quarevio.app.domain.menu_nav.model

data class ToppingPriceDrive(
    val inventoryItemId: Int?,
    val price: Double?
)
