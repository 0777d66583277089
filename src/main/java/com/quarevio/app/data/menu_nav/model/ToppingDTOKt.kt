package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.ToppingEntity
import com.quarevio.app.domain.menu_nav.model.Topping

/**
 * A topping built from the network is never marked as added to the cart detail.
 */
fun ToppingDTO.toDomain() : Topping {
    return Topping(
        isAddedToCartDetail = false,
        recetaId = this.recetaId,
        articuloInventarioId = this.articuloInventarioId,
        nombreCorto = this.nombreCorto,
        cantidad = this.cantidad,
        cantidadMax = this.cantidadMax
    )
}

/**
 * The DTO has no category, so categoryId stays null here.
 */
fun ToppingDTO.toEntity() : ToppingEntity {
    return ToppingEntity(
        categoryId = null,
        recetaId = this.recetaId,
        articuloInventarioId = this.articuloInventarioId,
        cantidad = this.cantidad,
        nombreCorto = this.nombreCorto,
        cantidadMax = this.cantidadMax
    )
}

/**
 * isAddedToCartDetail is reset to false, so that flag does not survive a pass through the entity.
 */
fun ToppingEntity.toDomain() : Topping {
    return Topping(
        isAddedToCartDetail = false,
        recetaId = this.recetaId,
        articuloInventarioId = this.articuloInventarioId,
        nombreCorto = this.nombreCorto,
        cantidad = this.cantidad,
        cantidadMax = this.cantidadMax
    )
}
