/*
 * Converts the redeem option DTO to the domain KingsCoffeeRedeemOption, passing all six fields
 * positionally and unchanged.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeRedeemOption

fun KingsCoffeeRedeemOptionResponseDTO.toDomain(): KingsCoffeeRedeemOption = KingsCoffeeRedeemOption(
  value, valueDisplay, points, pointsDisplay, message, messagePoints)
