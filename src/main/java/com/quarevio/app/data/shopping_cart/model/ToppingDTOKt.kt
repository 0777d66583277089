/*
 * Copies each ToppingDTO field one to one into the domain Topping, keeping nulls as they are, with
 * nothing defaulted or converted.
 */
@file:JvmName("ToppingDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Topping

fun ToppingDTO.toDomain() = Topping(
    nombreCorto = nombreCorto,
    toppingName = toppingName,
    toppingDisplay = toppingDisplay,
    favoriteDetailRecipe = favoriteDetailRecipe,
    favoriteDetailToppingId = favoriteDetailToppingId,
    price = price,
    quantity = quantity,
    toppingId = toppingId
)
