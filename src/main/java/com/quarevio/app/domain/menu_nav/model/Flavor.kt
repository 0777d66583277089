/*
 * Immutable selectable option: a non-null isSelected flag plus a nullable id, texts, image URLs
 * and price.
 */
package com.quarevio.app.domain.menu_nav.model

data class Flavor (
    val isSelected: Boolean,
    val tipoSaborId: Int?,
    val nombre: String?,
    val description: String?,
    val urlIcon: String?,
    val urlImagen: String?,
    val price: Float?
)
