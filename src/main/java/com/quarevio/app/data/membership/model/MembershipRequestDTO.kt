/*
 * Bundles a membership id, contact fields, an optional address and payment data.
 */
package com.quarevio.app.data.membership.model

data class MembershipRequestDTO(
    val MembershipId: Int,
    val Email: String,
    val Name: String,
    val Phone: String,
    val Address: AddressData?,
    val Payment: PaymentData,
)
