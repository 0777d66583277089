/*
 * Links a nullable idClasificacion to a nullable image URL string.
 */
package com.quarevio.app.domain.menu_nav.model

data class RecommendedProducts (
    val idClasificacion: Int?,
    val urlImagen: String?
) {

}
