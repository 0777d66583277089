/*
 * Holds one featured-product entry read from JSON, with each wire key mapped by @Json to a
 * nullable property.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeatureProductsResponseDTO(
    @Json(name = "IdClasificacion") val idClasificacion: Int?,
    @Json(name = "Titulo") val titulo: String?,
    @Json(name = "UrlImagenBackground") val urlImagenBackground: String?,
    @Json(name = "UrlImagenProducto") val urlImagenProducto: String?
)
