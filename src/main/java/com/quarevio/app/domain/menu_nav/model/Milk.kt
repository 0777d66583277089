/*
 * A milk option with a selection flag and a nullable id, description, image and price.
 */
package com.quarevio.app.domain.menu_nav.model

data class Milk (
    val isSelected: Boolean,
    val tipoLecheId: Int?,
    val description: String?,
    val urlImagen: String?,
    val price: Float?
)
