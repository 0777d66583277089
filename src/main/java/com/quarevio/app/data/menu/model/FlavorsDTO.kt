/*
 * Flavor record with a generated adapter: FlavorId is required, while Name and UrlIcon may be
 * null.
 */
package com.quarevio.app.data.menu.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlavorsDTO(
    @Json(name = "FlavorId") val flavorId : Int,
    @Json(name = "Name") val name : String?,
    @Json(name = "UrlIcon") val urlIcon : String?
)
