/*
 * Maps the plan DTO to the same domain PresentationPrice as PresentationPriceDTO, copying all five
 * fields unchanged.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.PresentationPrice

fun PresentationPricePlanDTO.toDomain() = PresentationPrice(
    price = this.price,
    id = this.id,
    active = this.active,
    displayIndicator = this.displayIndicator,
    idPresentation = this.IdPresentation
)
