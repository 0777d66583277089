/*
 * Pairs a card ID with its activation code for a card validation call.
 */
package com.quarevio.app.data.signup_with_card.model

data class ValidateCardRequest(
    val IntellicardId: String,
    val ActivationCode: String
)
