/*
 * One redeem option pairs a Float value and points with their display strings and two messages.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeRedeemOption(
    val value: Float,
    val valueDisplay: String,
    val points: Float,
    val pointsDisplay: String,
    val message: String,
    val messagePoints: String
)
