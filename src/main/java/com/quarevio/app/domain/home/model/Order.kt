/*
 * Order summary where every field is nullable, including orderId, so absent values pass through.
 */
package com.quarevio.app.domain.home.model

data class Order(
    val billingCode: Int?,
    val currentStatus: String?,
    val driveId: Int?,
    val driveName: String?,
    val orderId: Int?
)
