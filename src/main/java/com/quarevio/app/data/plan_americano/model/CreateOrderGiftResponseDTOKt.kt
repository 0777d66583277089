/*
 * Copies every field of the create-order-gift response unchanged into the domain CreateOrderGift
 * type.
 */
package com.quarevio.app.data.plan_americano.model

import com.quarevio.app.domain.plan_americano.model.CreateOrderGift

fun CreateOrderGiftResponseDTO.toDomain(): CreateOrderGift =
    CreateOrderGift(
        code = code,
        imageUrl = imageUrl,
        message = message,
        success = success,
        title = title
    )
