/*
 * Holds a favorite as decoded from JSON, with its nested items as a list of FavoriteItemDTO; every
 * property is nullable, so absent keys decode to null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key IdClient fills clientId, so the property name and the key differ.
 */
@JsonClass(generateAdapter = true)
data class FavoriteDTO(
    @Json(name = "FavoriteId") val favoriteId: Int?,
    @Json(name = "IdClient") val clientId: Int?,
    @Json(name = "DriveId") val driveId: Int?,
    @Json(name = "DriveName") val driveName: String?,
    @Json(name = "FavoriteName") val favoriteName: String?,
    @Json(name = "Display") val display: String?,
    @Json(name = "Items") val items: List<FavoriteItemDTO>?
)
