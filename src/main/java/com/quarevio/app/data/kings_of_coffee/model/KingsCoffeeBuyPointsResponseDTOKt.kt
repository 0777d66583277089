/*
 * Copies the four response fields one-to-one into the domain KingsCoffeeBuyPoints, with no
 * conversion or checks.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPoints

fun KingsCoffeeBuyPointsResponseDTO.toDomain(): KingsCoffeeBuyPoints = KingsCoffeeBuyPoints(
    walletAmount = walletAmount,
    points = points,
    messagePoints= messagePoints,
    message = message
)
