package com.quarevio.app.data.menu_nav.entity

/**
 * Every field is nullable, so callers must handle null for each.
 */
data class ToppingEntity(
    val id: Long?,
    val recetaId: Int?,
    val articuloInventarioId: Int?,
    val cantidad: Int?,
    val nombreCorto: String?,
    val cantidadMax: Int?
)
