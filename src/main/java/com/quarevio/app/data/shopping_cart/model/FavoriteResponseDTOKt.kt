@file:JvmName("FavoriteResponseDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Favorite

/**
 * Null items stay null and an empty list stays empty. The other fields are copied unchanged.
 */
fun FavoriteResponseDTO.toDomain(): Favorite {
    return Favorite(
        display = display,
        driveId = driveId,
        driveName = driveName,
        favoriteId = favoriteId,
        favoriteName = favoriteName,
        idClient = idClient,
        items = items?.map { it.toDomain() }
    )
}
