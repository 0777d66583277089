package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Order

/**
 * Extensiones para conversión entre DTOs y modelos de dominio
 */
fun OrderDTO.toDomain(): Order {
    // Fields pass through unchanged, nulls included. No defaults are filled in.
    return Order(
        driveId = this.driveId,
        driveName = this.driveName,
        billingCode = this.billingCode,
        currentStatus = this.currentStatus,
        orderId = this.orderId
    )
}
