/*
 * Request data for buying points, holding a wallet amount and a points amount.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeBuyPointsRequest(
    val Wallet: Double,
    val Points: Double
)
