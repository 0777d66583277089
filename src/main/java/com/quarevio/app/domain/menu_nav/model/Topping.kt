/*
 * Holds one topping choice, and only isSelected is non-null.
 */
package com.quarevio.app.domain.menu_nav.model

data class Topping(
    val isSelected: Boolean,
    val recetaId: Int?,
    val articuloInventarioId: Int?,
    val nombreCorto: String?,
    val cantidad: Int?,
    val cantidadMax: Int?,
    val selectedQty: Int?,
    val price: Float?
)
