/*
 * One shortcut's position entry; all three integers are non-null, so each JSON key is required.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortcutOrderDTO(
    @Json(name = "Order") val order: Int,
    @Json(name = "RelDetailShortcutClientId") val relDetailShortcutClientId: Int,
    @Json(name = "ShortcutId") val shortcutId: Int,
)
