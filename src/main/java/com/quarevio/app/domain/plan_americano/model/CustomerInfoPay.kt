/*
 * Customer payment details; loyaltyAccount is a Long, so values beyond Int range fit.
 */
package com.quarevio.app.domain.plan_americano.model

data class CustomerInfoPay(
    val customerId: Int,
    val customerName: String,
    val email: String,
    val ladaId: Int,
    val loyaltyAccount: Long,
    val phone: String,
    val vendorType: String
)
