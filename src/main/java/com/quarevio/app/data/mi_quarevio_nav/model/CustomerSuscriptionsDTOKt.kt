/*
 * Maps both DTO lists to domain lists element by element; a null list stays null and an empty one
 * stays empty.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions

fun CustomerSuscriptionsDTO.toDomain(): CustomerSuscriptions {
    return CustomerSuscriptions(
        acquiredPlans = acquiredPlans?.map { it.toDomain() },
        availablePlans = availablePlans?.map { it.toDomain() }
    )
}
