/*
 * Maps drive price list rows between the priceListDrive Room table and the PriceListDrive domain
 * model.
 */
package com.quarevio.app.data.menu_nav.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.quarevio.app.domain.menu_nav.model.PriceListDrive

@Entity(tableName = "priceListDrive")
data class PriceListDriveEntity(
    @PrimaryKey val recipeId: Int?,
    val price: Double?
)

/**
 * Copies recipeId and price field for field, so a null price stays null in either direction.
 */
fun PriceListDriveEntity.toDomain(): PriceListDrive {
    return PriceListDrive(
        recipeId = recipeId,
        price = price
    )
}

fun PriceListDrive.toEntity(): PriceListDriveEntity {
    return PriceListDriveEntity(
        recipeId = recipeId,
        price = price
    )
}
