@file:JvmName("ToppingShoppingCartDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ToppingShoppingCart

/**
 * PresentationId maps to toppingId; subTotal starts at 0.0, not price times quantity.
 */
fun ToppingShoppingCartDTO.toDomain() = ToppingShoppingCart(
    toppingId = presentationId.toLong(),
    toppingArticleId = null,
    toppingDisplay = "",
    toppingPrice = price,
    toppingQty = quantity,
    subTotal = 0.0
)
