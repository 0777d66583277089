package com.quarevio.app.data.menu_nav.entity

/**
 * All three fields are nullable, so consumers must handle missing values.
 */
data class GrainEntity(
    val grainKindId: Int?,
    val description: String?,
    val urlImagen: String?
)
