/*
 * Request body carrying a nullable flag and a nullable list of shortcut positions.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShorcutsOrderRequestDTO(
    @Json(name="Check") val check: Boolean?,
    @Json(name="ShortcutOrder") val shortcutOrder: List<ShortcutOrderDTO>?,
)
