/*
 * Immutable favorite record with ids, names and an optional Item list, all nullable.
 */
package com.quarevio.app.domain.shopping_cart.model

data class Favorite(
    val display: String?,
    val driveId: Int?,
    val driveName: String?,
    val favoriteId: Int?,
    val favoriteName: String?,
    val idClient: Int?,
    val items: List<Item>?
)
