/*
 * Room row holding one price per presentation, keyed by presentationId.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "price_presentation")
data class PricePresentationEntity(
    @PrimaryKey val presentationId: Long,
    val price: Double
)
