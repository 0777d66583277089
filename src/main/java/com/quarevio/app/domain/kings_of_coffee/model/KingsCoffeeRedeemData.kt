/*
 * Redeem data: an availability flag with its not-available message, wallet points text and amount,
 * and two URL strings.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeRedeemData(
    val messageWalletPoints: String,
    val available: Boolean,
    val messageNotAvailable: String,
    val walletAmount: Double,
    val urlTermsAndConditions: String,
    val urlPrivacy: String
)
