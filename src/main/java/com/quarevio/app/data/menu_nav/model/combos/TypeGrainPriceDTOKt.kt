/*
 * Maps to the domain TypeGrainPrices, using idTypeGrain if non-null and otherwise id_TypeGrain, so
 * {"IdTypeGrain": 7} alone yields 7.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.TypeGrainPrices

internal fun TypeGrainPriceDTO.toDomain() = TypeGrainPrices(
    id = id,
    price = price,
    idTypeGrain = idTypeGrain ?: id_TypeGrain,
    active = active,
    displayIndicator = displayIndicator
)
