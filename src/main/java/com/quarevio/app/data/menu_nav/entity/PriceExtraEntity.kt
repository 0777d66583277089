/*
 * Stores one extra price per row in the price_extra table, linked by two nullable ids.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "price_extra")
data class PriceExtraEntity(
    @PrimaryKey(autoGenerate = true) val idLocal: Int,
    val idPresentationTopping: Long?,
    val idDetModifier: Long?,
    val price: Double
)
