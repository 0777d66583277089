/*
 * Maps a cart modifier detail to its data-layer DTO, keeping only the id and price.
 */
@file:JvmName("ModifierDetailShoppingCartKt")

package com.quarevio.app.domain.shopping_cart.model

import com.quarevio.app.data.shopping_cart.model.ModifierDetailShoppingCartDTO

/**
 * The name and operation description are not passed, so they never reach the DTO.
 */
fun ModifierDetailShoppingCart.toData(): ModifierDetailShoppingCartDTO {
    return ModifierDetailShoppingCartDTO(
        modifierDetailId = modifierDetailId,
        price = price
    )
}
