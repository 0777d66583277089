package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.DeliveryInfo

/**
 * Arguments are positional, so their order must match DeliveryInfo. A null recipe stays null.
 */
fun DeliveryInfoResponseDTO.toDomain(): DeliveryInfo {
    return DeliveryInfo(
        miminumPurchaseAmount,
        recipe?.toDomain()
    )
}
