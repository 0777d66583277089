/*
 * Copies text and delivery unchanged from the DTO into the domain MessageV2.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.MessageV2

fun MessageV2DTO.toDomain(): MessageV2 = MessageV2(
  text = text,
  delivery = delivery
)
