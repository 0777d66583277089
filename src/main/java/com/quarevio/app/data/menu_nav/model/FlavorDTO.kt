/*
 * Holds one flavor read from JSON, with every field nullable and the Kotlin names following the
 * wire keys.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FlavorDTO(
    @Json(name = "TipoSaborId") val tipoSaborId: Int?,
    @Json(name = "Nombre") val nombre: String?,
    @Json(name = "Description") val description: String?,
    @Json(name = "UrlIcon") val urlIcon: String?,
    @Json(name = "UrlImagen") val urlImagen: String?
)
