/*
 * Holds one grain kind from JSON; the wire key UrlImage feeds the property urlImagen.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GrainDTO(
    @Json(name = "GrainKindId") val grainKindId: Int?,
    @Json(name = "Description") val description: String?,
    @Json(name = "UrlImage") val urlImagen: String?
    )
