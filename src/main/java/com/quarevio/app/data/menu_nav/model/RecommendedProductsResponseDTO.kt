/*
 * Holds a recommended-product entry: a classification id and image URL, both null when absent.
 */
package com.quarevio.app.data.menu_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendedProductsResponseDTO(
    @Json(name = "IdClasificacion") val idClasificacion: Int?,
    @Json(name = "UrlImagen") val urlImagen: String?
)
