/*
 * Customer identity and contact record; name, email, phone, vendorType are nullable.
 */
package com.quarevio.app.domain.card.model

data class CustomerInfo(
    val customerId: Int,
    val customerName: String?,
    val loyaltyAccount: String,
    val email: String?,
    val phone: String?,
    val vendorType: String?,
    val ladaId: Int
)
