/*
 * Converts the config response DTO into the domain KingsCoffeeConfig by passing its twelve fields
 * by position, so their order must match the constructor's parameters.
 */
package com.quarevio.app.data.kings_of_coffee.model

import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeConfig

fun KingsCoffeeConfigResponseDTO.toDomain() = KingsCoffeeConfig(
    this.subscribed,
    this.available,
    this.year,
    this.urlTermsAndConditions,
    this.urlPrivacy,
    this.contactMessage,
    this.cellphoneCDS,
    this.phoneNumberCDS,
    this.phoneNumberOchoCDS,
    this.urlBases,
    this.availableRoyalty,
    this.urlBasesRoyalty
)
