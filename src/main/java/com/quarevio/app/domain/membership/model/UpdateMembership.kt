/*
 * Groups refund and charge figures with status fields; every property is nullable, and amounts are
 * Double.
 */
package com.quarevio.app.domain.membership.model

data class UpdateMembership(
    val monthRefund: Int?,
    val amountRefund: Double?,
    val amountCharge: Double?,
    val title: String?,
    val messageClient: String?,
    val success: Boolean?,
    val code: Int?,
    val message: String?,
    val imageUrl: String?
)
