/*
 * Immutable snapshot of one user's loyalty data: greeting texts, points as display text, a numeric
 * wallet balance, the movement list, link strings, a buy-points flag and counter details.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeUserInfo(
    val messageGreetings: String,
    val points: String,
    val messageWalletPoints: String,
    val walletAmount: Double,
    val movements: List<KingsCoffeeMovement>,
    val urlTermsAndConditions: String,
    val urlPrivacy: String,
    val urlDynamic: String,
    val greetings: String,
    val customerName: String,
    val buyPointsAvailable: Boolean,
    val counterInfo: KingsCoffeeCounterInfo
)
