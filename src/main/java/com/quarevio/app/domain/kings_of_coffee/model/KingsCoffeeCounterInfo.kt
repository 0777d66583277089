/*
 * Immutable progress values: a show flag, three nullable strings, and the percentage as both Int
 * and Double.
 */
package com.quarevio.app.domain.kings_of_coffee.model

data class KingsCoffeeCounterInfo(
    val showProgress: Boolean,
    val messageVisit: String?,
    val messageProgress: String?,
    val colorProgress: String?,
    val percentageDrive: Int,
    val percentageFloatDrive: Double,
)
