/*
 * Same shape as Flavor without a name or icon: a non-null selection flag, everything else
 * nullable.
 */
package com.quarevio.app.domain.menu_nav.model

data class Grain (
    val isSelected: Boolean,
    val grainKindId: Int?,
    val description: String?,
    val urlImagen: String?,
    val price: Float?
)
