/*
 * Copies presentationId and price unchanged into PricePresentationEntity, or positionally, in that
 * order, into the domain PricePresentation.
 */
package com.quarevio.app.data.menu_nav.model

import com.quarevio.app.data.menu_nav.entity.PricePresentationEntity
import com.quarevio.app.domain.menu_nav.model.PricePresentation

fun PricePresentationResponseDTO.toEntity(): PricePresentationEntity =
    PricePresentationEntity(
        presentationId = this.presentationId,
        price = this.price,
    )

fun PricePresentationResponseDTO.toDomain(): PricePresentation =
    PricePresentation(presentationId, price)
