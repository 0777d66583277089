package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ToppingEntity
import com.quarevio.app.domain.menu_nav.model.Topping

/**
 * A topping built from the network starts unselected, with no quantity or price chosen.
 */
fun ToppingDTO.toDomain() : Topping {
    return Topping(
        isSelected = false,
        recetaId = this.recetaId,
        articuloInventarioId = this.articuloInventarioId,
        nombreCorto = this.nombreCorto,
        cantidad = this.cantidad,
        cantidadMax = this.cantidadMax,
        selectedQty = null,
        price = null
    )
}

/**
 * The id stays null so Room generates it.
 */
fun ToppingDTO.toEntity() : ToppingEntity {
    return ToppingEntity(
        id = null,
        recetaId = this.recetaId,
        articuloInventarioId = this.articuloInventarioId,
        cantidad = this.cantidad,
        nombreCorto = this.nombreCorto,
        cantidadMax = this.cantidadMax
    )
}

/**
 * Selection is reset, so it does not survive a pass through the entity.
 */
fun ToppingEntity.toDomain() : Topping {
    return Topping(
        isSelected = false,
        recetaId = this.recetaId,
        articuloInventarioId = this.articuloInventarioId,
        nombreCorto = this.nombreCorto,
        cantidad = this.cantidad,
        cantidadMax = this.cantidadMax,
        selectedQty = null,
        price = null
    )
}
