/*
 * Carries four optional membership strings; absent or null JSON keys become null rather than
 * failing parsing.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipResponseDTO(
    @Json(name = "Description") val description: String?,
    @Json(name = "Image") val image: String?,
    @Json(name = "TextPrice") val textPrice: String?,
    @Json(name = "Title") val title: String?,
)
