/*
 * Holds one profile image: a required id, the optional image, border color, shade and icon
 * strings, and the required available and selected booleans.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileImageDTO(
    @Json(name = "IdImage") val idImage: Int,
    @Json(name = "Image") val image: String?,
    @Json(name = "Available") val available: Boolean,
    @Json(name = "Selected") val selected: Boolean,
    @Json(name = "BorderColor") val borderColor: String?,
    @Json(name = "Shade") val shade: String?,
    @Json(name = "Icon") val icon: String?,
)
