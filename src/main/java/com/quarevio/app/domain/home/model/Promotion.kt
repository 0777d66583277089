/*
 * Data holder for a promotion's text, image, per-platform links and version; every field is
 * nullable.
 */
package com.quarevio.app.domain.home.model

data class Promotion(
    val descripcion: String?,
    val fecha: String?,
    val textoBoton: String?,
    val titulo: String?,
    val urlAndroid: String?,
    val urlImagen: String?,
    val urlIos: String?,
    val version: Int?
)
