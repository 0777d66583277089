/*
 * Copies each of the four fields unchanged into the domain OtherMenu, with no defaults filled in
 * for nulls.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.domain.menu_nav.model.OtherMenu

fun OtherMenuResponseDTO.toDomain() = OtherMenu(
    idClasificacion = idClasificacion,
    titulo = titulo,
    urlImagenBackground = urlImagenBackground,
    urlImagenProducto = urlImagenProducto
)
