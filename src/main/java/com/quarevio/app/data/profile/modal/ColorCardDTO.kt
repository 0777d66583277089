/*
 * Holds one color option read from JSON; Id, Name and Color are required, while the check and
 * border colors may be absent.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ColorCardDTO(
    @Json(name = "Id") val id: Int,
    @Json(name = "Name") val name: String,
    @Json(name = "Color") val color: String,
    @Json(name = "CheckColor") val checkColor: String?,
    @Json(name = "BorderColorSelected") val borderColorSelected: String?,
    @Json(name = "BorderColorNormal") val borderColorNormal: String?
)
