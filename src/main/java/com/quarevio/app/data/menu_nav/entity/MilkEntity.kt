package com.quarevio.app.data.menu_nav.entity

/**
 * Unlike GrainEntity, this carries a price, which may be null.
 */
data class MilkEntity(
    val tipoLecheId: Int?,
    val description: String?,
    val urlImagen: String?,
    val price: Float?
)
