/*
 * Describes one presentation in JSON with six nullable fields. Capacidad arrives as a string, and
 * its image key is spelled URLimagenCapacidad, not UrlImagenCapacidad.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PresentationDTO(
    @Json(name = "PresentacionId") val presentacionId: Int?,
    @Json(name = "Nombre") val nombre: String?,
    @Json(name = "UrlIcon") val urlIcon: String?,
    @Json(name = "NombreDescriptivo") val nombreDescriptivo: String?,
    @Json(name = "Capacidad") val capacidad: String?,
    @Json(name = "URLimagenCapacidad") val urlImagenCapacidad: String?
)
