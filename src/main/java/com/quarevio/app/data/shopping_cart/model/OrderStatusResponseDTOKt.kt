/*
 * Copies each DTO field one-to-one into the domain OrderStatus, passing nulls through with no
 * defaults or checks.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.OrderStatus

fun OrderStatusResponseDTO.toDomain(): OrderStatus = OrderStatus(
    billingCode = this.billingCode,
    currentStatus = this.currentStatus,
    driveId = this.driveId,
    driveName = this.driveName,
    orderId = this.orderId
)
