/*
 * Turns the movement DTO into the domain KingsCoffeeMovement, copying every field unchanged.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeMovement

fun KingsCoffeeMovementResponseDTO.toDomain(): KingsCoffeeMovement {
  // Arguments are positional, so the two constructors' parameter orders must stay in step.
  return KingsCoffeeMovement(dateFormat, typeMovement, drive, points, pointsFormat)
}
