/*
 * Copies the three PromotionDTO fields into the domain Promotion without changing them, keeping
 * nulls as nulls.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.quarevio.app.domain.membership.model.quarevio_plus.Promotion

fun PromotionDTO.toDomain() : Promotion =
    Promotion(
        description = description,
        quantity = quantity,
        urlIcon = urlIcon
    )
