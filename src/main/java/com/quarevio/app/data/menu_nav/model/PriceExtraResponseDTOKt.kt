/*
 * Copies the three response fields unchanged into a PriceExtraEntity or a domain PriceExtra; the
 * entity also receives a leading 0 as its first constructor argument.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.PriceExtraEntity
import com.quarevio.app.domain.menu_nav.model.PriceExtra

fun PriceExtraResponseDTO.toEntity(): PriceExtraEntity = PriceExtraEntity(
    0,
    idPresentationTopping = idPresentationTopping,
    idDetModifier = idDetModifier,
    price = price,
)

fun PriceExtraResponseDTO.toDomain(): PriceExtra = PriceExtra(
    idPresentationTopping = idPresentationTopping,
    idDetModifier = idDetModifier,
    price = price,
)
