/*
 * Room table row pairing a nullable price with its inventory item id.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "topping_price_drive")
data class ToppingPriceDriveEntity(
    @PrimaryKey val inventoryItemId:Int?,
    val price:Double?
)
