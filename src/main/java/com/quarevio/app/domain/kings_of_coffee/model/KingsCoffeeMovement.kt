/*
 * One movement entry: formatted date, type and drive texts, plus points as a raw Double and
 * formatted text.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeMovement(
    val dateFormat: String,
    val typeMovement: String,
    val drive: String,
    val points: Double,
    val pointsFormat: String
)
