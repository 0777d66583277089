/*
 * Card number, fingerprint and a token that may be absent.
 */
package com.quarevio.app.domain.card.model

data class NetPayTokenResponse(
    val cardNumber: String,
    val fingerprint: String,
    val token: String?
)
