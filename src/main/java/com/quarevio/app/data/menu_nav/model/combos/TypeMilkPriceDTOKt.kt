/*
 * Maps the DTO to TypeMilkPrice, preferring "idTypeMilk" and falling back to "IdTypeMilk" when
 * that is null.
 */
package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.TypeMilkPrice

fun TypeMilkPriceDTO.toDomain(): TypeMilkPrice {
    return TypeMilkPrice(
        id = id,
        price = price,
        idTypeMilk = idTypeMilk ?: id_TypeMilk,
        active = active,
        displayIndicator = displayIndicator
    )
}
