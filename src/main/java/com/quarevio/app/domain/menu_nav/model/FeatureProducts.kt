/*
 * Immutable value pairing a nullable id and text with two nullable image URLs.
 */
package com.quarevio.app.domain.menu_nav.model

data class FeatureProducts (
    val idClasificacion: Int?,
    val titulo: String?,
    val urlImagenBackground: String?,
    val urlImagenProducto: String?
)
