package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.TypeRecipePrices

/**
 * If both id fields are set, idTypeRecipe wins; the result is null only when both are null.
 */
fun TypeRecipePricesDTO.toDomain(): TypeRecipePrices = TypeRecipePrices(
    id = id,
    active = active,
    displayIndicator = displayIndicator,
    // Either field name may carry the recipe type id
    idTypeRecipe = idTypeRecipe ?: id_TypeRecipe,
    price = price,
)
