package com.quarevio.app.data.shopping_cart.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FavoriteResponseDTO(
    @Json(name = "Display")
    val display: String?,
    @Json(name = "DriveId")
    val driveId: Int?,
    @Json(name = "DriveName")
    val driveName: String?,
    @Json(name = "FavoriteId")
    val favoriteId: Int?,
    @Json(name = "FavoriteName")
    val favoriteName: String?,
    @Json(name = "IdClient")
    val idClient: Int?,
    @Json(name = "Items")
    val items: List<ItemDTO>?
)
