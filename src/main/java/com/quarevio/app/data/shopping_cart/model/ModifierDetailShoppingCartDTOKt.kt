/*
 * Builds the domain modifier from the id and price. The DTO carries no name or description, so it
 * sets the name to null and the operation description to an empty string.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ModifierDetailShoppingCart

fun ModifierDetailShoppingCartDTO.toDomain(): ModifierDetailShoppingCart =
    ModifierDetailShoppingCart(
        modifierDetailId = modifierDetailId,
        modifierDetailName = null,
        operationDescription = "",
        price = price
    )
