/*
 * Builds the domain Promotion from a PromotionDTO by passing its eight fields in the order of the
 * constructor's parameters.
 */
package com.quarevio.app.data.shopping_cart.model

import com.quarevio.app.domain.shopping_cart.model.Promotion

fun PromotionDTO.toDomain(): Promotion {
    return Promotion(
        code,
        description,
        discount,
        isPromoQR,
        shortName,
        idPromo,
        name,
        codeQR
    )
}
