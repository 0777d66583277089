/*
 * Holds a wallet check's numeric amount and points plus display messages.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeValidateWallet(
    val walletAmount: Double,
    val points: Double,
    val messagePoints: String,
    val message: String
)
