/*
 * Holds one classification as read from the API, binding each Kotlin field to its JSON key, whose
 * spelling and case differ from the field name.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All fields are nullable, so a missing key yields null instead of an error.
 */
@JsonClass(generateAdapter = true)
data class ClassificationResponseDTO(
    @Json(name = "ClasificacionId") val clasificacionId: Long?,
    @Json(name = "id") val id: Int?,
    @Json(name = "DescriptionApp") val descriptionApp: String?,
    @Json(name = "Destacado") val destacado: Boolean?,
    @Json(name = "Nombre") val nombre: String?,
    @Json(name = "UrlBackground") val urlBackground: String?,
    @Json(name = "UrlIcon") val urlIcon: String?,
    @Json(name = "UrlIconMenu") val urlIconMenu: String?,
    @Json(name = "UrlImagen") val urlImagen: String?,
    @Json(name = "UrlNutrimental") val urlNutrimental: String?
)
