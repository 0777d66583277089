package com.quarevio.app.data.menu_nav.model.combos

import com.quarevio.app.domain.menu_nav.model.combos.ComboDetail

fun ComboDetailResponseDTO.toDomain(): ComboDetail {
    // A null recipes list stays null; the three trailing nulls are positional, so they rely on
    // ComboDetail's parameter order.
    return ComboDetail(
        backgroundImage = backgroundImage,
        description = description,
        discount = discount,
        name = name,
        priceCombo = priceCombo,
        priceTotal = priceTotal,
        recipes = recipes?.map { it.toDomain() },
        shortName = shortName,
        urlImage = urlImage,
        idCombo = idCombo,
        idRecipeCombo = idRecipeCombo,
        null,
        null,
        null
    )
}
