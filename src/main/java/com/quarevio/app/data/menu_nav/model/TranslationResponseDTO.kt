/*
 * Maps one translation entry from JSON with PascalCase keys; none of the four properties may be
 * absent or null.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TranslationResponseDTO(
    @Json(name = "RegisterGuid")
    val registerGuid: String,
    @Json(name = "CountryId")
    val countryId: Int,
    @Json(name = "Key")
    val key: String,
    @Json(name = "Value")
    val value: String
)
