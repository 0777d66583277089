package com.quarevio.app.data.menu_nav.entity

/**
 * Both fields may be null, so callers must handle a missing item id or price.
 */
data class ToppingPriceDriveEntity(
    val inventoryItemId:Int?,
    val price:Double?
)
