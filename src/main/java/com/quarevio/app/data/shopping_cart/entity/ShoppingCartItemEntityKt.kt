/*
 * Maps a stored cart row into the domain ShoppingCartItem, copying every field one to one by name
 * with no computation or defaults added.
 */
package com.quarevio.app.data.shopping_cart.entity

import com.quarevio.app.domain.shopping_cart.model.ShoppingCartItem

// Conversores de Entity a Modelos de Dominio
fun ShoppingCartItemEntity.toModel(): ShoppingCartItem {
    // Prices pass through as stored, so totalPrice is not recomputed from price and quantity here;
    // a row with quantity 2 keeps whatever total it was saved with.
    return ShoppingCartItem(
        itemId = itemId,
        articleId = articleId,
        articleName = articleName,
        urlImage = urlImage,
        presentationId = presentationId,
        presentationName = presentationName,
        description = description,
        price = price,
        totalPrice = totalPrice,
        quantity = quantity,
        isCombo = isCombo,
        comboId = comboId,
        modifiersDetails = modifiersDetails,
        toppings = toppings
    )
}
