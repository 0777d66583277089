package com.quarevio.app.domain.card.model

/**
 * Modelo de respuesta de tokenización de Stripe.
 */
data class StripeTokenResponse(
    val cardNumber: String?,
    val brand: String?,
    val token: String?
)
