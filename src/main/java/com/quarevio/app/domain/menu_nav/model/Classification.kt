/*
 * Immutable value holder for one classification's identifiers, texts and image URLs; every
 * property is nullable, so readers must handle absent values.
 */
package com.quarevio.app.domain.menu_nav.model

data class Classification(
    val id: Int?,
    val clasificacionId: Long?,
    val descriptionApp: String?,
    val destacado: Boolean?,
    val nombre: String?,
    val urlBackground: String?,
    val urlIcon: String?,
    val urlIconMenu: String?,
    val urlImagen: String?,
    val urlNutrimental: String?
)
