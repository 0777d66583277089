@file:JvmName("DriverAvailabilityResponseDTOKt")

package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.DriverAvailability

/**
 * Copies both fields as they are, so nulls pass through unchanged.
 */
fun DriverAvailabilityResponseDTO.toDomain(): DriverAvailability {
    return DriverAvailability(
        message = message,
        result = result
    )
}
