@file:JvmName("ToppingShoppingCartDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart

/**
 * The DTO carries no name; maximumFree starts at 0.0.
 */
fun ToppingShoppingCartDTO.toDomain() = ToppingShoppingCart(
    presentationId = presentationId,
    toppingName = null,
    operationDescription = "",
    price = price,
    quantity = quantity,
    maximumFree = 0.0
)
