/*
 * Turns the counter-info DTO into the domain KingsCoffeeCounterInfo, passing all six fields by
 * position, nulls included.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeCounterInfo

fun KingsCoffeeCounterInfoResponseDTO.toDomain() = KingsCoffeeCounterInfo(
    this.showProgress,
    this.messageVisit,
    this.messageProgress,
    this.colorProgress,
    this.percentageDrive,
    this.percentageFloatDrive
)
