/*
 * Copies floorNumber and localNumbers unchanged, nulls included, into the domain DeliveryMap.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.DeliveryMap

fun DeliveryMapResponseDTO.toDomain(): DeliveryMap {
    return DeliveryMap(
        floorNumber = floorNumber,
        localNumbers = localNumbers
    )
}
