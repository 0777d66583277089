/*
 * Turns a cart item into two shapes: a DTO built for sending and an entity for local storage. The
 * two mappings are independent of each other, so they can be called in any order.
 */
@file:JvmName("ShoppingCartItemKt")

package com.quarevio.app.domain.shopping_cart.model

import com.quarevio.app.data.shopping_cart.entity.ShoppingCartItemEntity
import com.quarevio.app.data.shopping_cart.model.ShoppingCartItemDTO

/**
 * Null modifier and topping lists become empty lists, and each element is mapped with its own
 * toData. The fourth argument is the constant 0.0, while totalPrice is passed as it is.
 */
fun ShoppingCartItem.toData(): ShoppingCartItemDTO {
    return ShoppingCartItemDTO(
        articleId,
        presentationId,
        quantity,
        0.0,
        totalPrice,
        isCombo,
        null, // comboId no se envía
        modifiersDetails?.map { modifier ->
            modifier.toData()
        } ?: emptyList(),
        toppings?.map { toppings ->
            toppings.toData()
        } ?: emptyList()
    )
}

/**
 * Unlike toData, this keeps itemId and comboId and passes the modifier and topping lists through
 * unchanged, nulls included. The one-row summary strings are not copied.
 */
fun ShoppingCartItem.toEntity(): ShoppingCartItemEntity {
    return ShoppingCartItemEntity(
        itemId = itemId,
        articleId = articleId,
        articleName = articleName,
        urlImage = urlImage,
        presentationId = presentationId,
        presentationName = presentationName,
        description = description,
        quantity = quantity,
        price = price,
        totalPrice = totalPrice,
        isCombo = isCombo,
        comboId = comboId,
        modifiersDetails = modifiersDetails,
        toppings = toppings
    )

}
