/*
 * Converts one cart item DTO into the domain item, mapping nested modifier and topping lists
 * element by element and leaving slots the DTO lacks null or empty.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

fun ShoppingCartItemDTO.toDomain(): ShoppingCartItem =
    ShoppingCartItem(
        null,
        articleId,
        null,
        "",
        presentationId,
        "",
        "",
        price,
        totalPrice,
        quantity,
        isCombo,
        comboId,
        modifiersDetails = modifiersDetails?.map { it.toDomain() },
        toppings = toppings?.map { it.toDomain() }
    )
