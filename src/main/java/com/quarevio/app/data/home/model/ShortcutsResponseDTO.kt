/*
 * Holds one shortcut entry read from JSON by Moshi; each property maps to a capitalised key, and
 * relDetailShortcutClientId falls back to 0 when its key is missing.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortcutsResponseDTO(
    @Json(name = "RelDetailShortcutClientId") val relDetailShortcutClientId: Int = 0,
    @Json(name = "Description") val description: String?,
    @Json(name = "Image") val image: String?,
    @Json(name = "Name") val name: String?,
    @Json(name = "Route") val route: String?,
    @Json(name = "ShortcutId") val shortcutId: Int?
)
