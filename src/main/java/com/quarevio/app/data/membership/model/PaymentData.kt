/*
 * Pairs a payment type string with a card token string, both non-null.
 */
package com.quarevio.app.data.membership.model

data class PaymentData(
    val Type: String,
    val CardToken: String,
)
