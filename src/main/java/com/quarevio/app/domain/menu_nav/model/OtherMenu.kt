/*
 * Plain holder of four nullable fields, so any of them may be absent.
 */
package com.quarevio.app.domain.menu_nav.model

data class OtherMenu(
    val idClasificacion: Int?,
    val titulo: String?,
    val urlImagenBackground: String?,
    val urlImagenProducto: String?
)
