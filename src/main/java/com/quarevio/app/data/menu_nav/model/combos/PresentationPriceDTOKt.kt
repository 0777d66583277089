/*
 * Maps the DTO to the domain PresentationPrice, using idPresentation when non-null and otherwise
 * IdPresentation.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.PresentationPrice

fun PresentationPriceDTO.toDomain() = PresentationPrice(
    price = this.price,
    id = this.id,
    active = this.active,
    displayIndicator = this.displayIndicator,
    idPresentation = this.idPresentation ?: this.Id_Presentation
)
