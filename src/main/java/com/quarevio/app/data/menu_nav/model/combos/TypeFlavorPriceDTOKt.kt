/*
 * Converts the DTO to the domain TypeFlavorPrices, taking idTypeFlavor when non-null and otherwise
 * id_TypeFlavor.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.TypeFlavorPrices

internal fun TypeFlavorPriceDTO.toDomain() = TypeFlavorPrices(
    id = id,
    price = price,
    idTypeFlavor = idTypeFlavor ?: id_TypeFlavor,
    active = active,
    displayIndicator = displayIndicator
)
