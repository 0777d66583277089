/*
 * Maps a topping price response to the domain model or an entity, and maps a stored entity back to
 * the domain model. Each mapping passes both nullable fields through unchanged.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ToppingPriceDriveEntity
import com.quarevio.app.domain.menu_nav.model.ToppingPriceDrive

internal fun ToppingPriceDriveResponseDTO.toDomain(): ToppingPriceDrive = ToppingPriceDrive(
    inventoryItemId = inventoryItemId,
    price = price
)

internal fun ToppingPriceDriveResponseDTO.toEntity(): ToppingPriceDriveEntity =
    ToppingPriceDriveEntity(
  inventoryItemId = inventoryItemId,
  price = price,
)

/**
 * Reading from storage yields the same domain shape as reading from the response.
 */
internal fun ToppingPriceDriveEntity.toDomain(): ToppingPriceDrive = ToppingPriceDrive(
    inventoryItemId = inventoryItemId,
    price = price
)
