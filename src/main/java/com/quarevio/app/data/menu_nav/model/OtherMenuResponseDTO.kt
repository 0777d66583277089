/*
 * Holds one menu entry read from JSON with four nullable fields, so a response that lacks any key,
 * or holds null for it, still parses.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OtherMenuResponseDTO(
    @Json(name = "IdClasificacion") val idClasificacion: Int?,
    @Json(name = "Titulo") val titulo: String?,
    @Json(name = "UrlImagenBackground") val urlImagenBackground: String?,
    @Json(name = "UrlImagenProducto") val urlImagenProducto: String?
)
