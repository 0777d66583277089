/*
 * Maps the Id, Type and Image JSON keys to three required, non-null properties.
 */
package com.quarevio.app.data.profile.modal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeCarDTO(
    @Json(name = "Id") val id: Int,
    @Json(name = "Type") val type: String,
    @Json(name = "Image") val image: String,
)
