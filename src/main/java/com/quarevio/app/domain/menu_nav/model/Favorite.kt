/*
 * Value type for a saved favorite; its nullable items list holds the FavoriteItem entries.
 */
package com.quarevio.app.domain.menu_nav.model

data class Favorite(
    val favoriteId: Int?,
    val clientId: Int?,
    val driveId: Int?,
    val driveName: String?,
    val favoriteName: String?,
    val display: String?,
    val items: List<FavoriteItem>?
)
