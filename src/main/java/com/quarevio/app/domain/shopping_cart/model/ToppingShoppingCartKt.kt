/*
 * Maps a cart topping to its data-layer DTO, passing only presentationId, price and quantity;
 * toppingName, operationDescription and maximumFree are not passed.
 */
@file:JvmName("ToppingShoppingCartKt")

package com.quarevio.app.domain.shopping_cart.model

import com.quarevio.app.data.shopping_cart.model.ToppingShoppingCartDTO

fun ToppingShoppingCart.toData(): ToppingShoppingCartDTO {
  return ToppingShoppingCartDTO(
      presentationId = presentationId,
      price = price,
      quantity = quantity,
  )
}
