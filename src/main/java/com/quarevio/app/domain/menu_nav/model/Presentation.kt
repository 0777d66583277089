/*
 * Holds one presentation choice; isSelected must be given, while every other field may be null.
 */
package com.quarevio.app.domain.menu_nav.model

data class Presentation(
    val isSelected: Boolean,
    val presentacionId: Int?,
    val nombre: String?,
    val urlIcon: String?,
    val nombreDescriptivo: String?,
    val capacidad: String?,
    val price: Double?,
    val urlImagenCapacidad: String?
)
