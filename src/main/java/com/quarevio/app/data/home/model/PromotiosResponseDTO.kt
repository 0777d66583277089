/*
 * Holds one promotion as read from JSON: title, description, date, button text, image and
 * per-platform links, plus an integer Version. Every property is nullable.
 */
package com.quarevio.app.data.home.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromotiosResponseDTO(
    @Json(name = "Descripcion") val descripcion: String?,
    @Json(name = "Fecha") val fecha: String?,
    @Json(name = "TextoBoton") val textoBoton: String?,
    @Json(name = "Titulo") val titulo: String?,
    @Json(name = "UrlAndroid") val urlAndroid: String?,
    @Json(name = "UrlImagen") val urlImagen: String?,
    @Json(name = "UrlIos") val urlIos: String?,
    @Json(name = "Version") val version: Int?
)
