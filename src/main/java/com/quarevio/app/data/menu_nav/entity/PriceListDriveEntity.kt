package com.quarevio.app.data.menu_nav.entity

import com.quarevio.app.domain.menu_nav.model.PriceListDrive

data class PriceListDriveEntity(
    val recipeId: Int?,
    val price: Double?
)

/**
 * Copies both fields one-to-one in either direction, so null recipeId or price passes through
 * unchanged.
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
