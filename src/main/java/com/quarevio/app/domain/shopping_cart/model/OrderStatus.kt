/*
 * Order status; billingCode is Int? here but String? in Order.
 */
package com.quarevio.app.domain.shopping_cart.model

data class OrderStatus(
    val billingCode: Int?,
    val currentStatus: String?,
    val driveId: Int?,
    val driveName: String?,
    val orderId: Int?
)
