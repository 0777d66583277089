/*
 * Maps a modifier option to its shopping-cart form.
 */
@file:JvmName("ModifierDetailKt")

package com.quarevio.app.domain.menu_nav.model

import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart

fun ModifierDetail.toShoppingCartFormat(): ModifierDetailShoppingCart {
    // A null price is passed on as 0.0, and image, position and selection are left out.
    return ModifierDetailShoppingCart(
        this.modifierDetailId,
        this.description,
        this.operationDescription,
        this.price ?: 0.0
    )
}
