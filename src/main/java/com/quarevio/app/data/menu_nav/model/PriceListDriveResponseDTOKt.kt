/*
 * Copies recipeId and price unchanged, nulls included, into the domain PriceListDrive or into
 * PriceListDriveEntity; nothing is checked or converted.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.PriceListDriveEntity
import com.quarevio.app.domain.menu_nav.model.PriceListDrive

fun PriceListDriveResponseDTO.toDomain(): PriceListDrive = PriceListDrive(
    recipeId = recipeId,
    price = price,
)

fun PriceListDriveResponseDTO.toEntity(): PriceListDriveEntity = PriceListDriveEntity(
    recipeId = recipeId,
    price = price,
)
