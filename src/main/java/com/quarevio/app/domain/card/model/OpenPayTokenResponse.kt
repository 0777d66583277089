/*
 * Card number, brand and token, any of which may be null.
 */
package com.quarevio.app.domain.card.model

data class OpenPayTokenResponse(
    val cardNumber: String?,
    val brand: String?,
    val token: String?
)
