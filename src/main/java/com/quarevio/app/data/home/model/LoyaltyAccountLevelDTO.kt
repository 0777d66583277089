/*
 * Holds four required, non-null strings describing a loyalty level, mapped from PascalCase JSON
 * keys by Moshi.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoyaltyAccountLevelDTO(
    @Json(name = "Color") val color: String,
    @Json(name = "Level") val level: String,
    @Json(name = "MessageShowLevelInfo") val messageShowLevelInfo: String,
    @Json(name = "TextColor") val textColor: String,
)
