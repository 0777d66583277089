/*
 * Maps a decoded SuscriptionDTO to the domain Suscription by copying each of its eight fields
 * unchanged, with no validation or conversion.
 */
package com.quarevio.app.data.home.model

import com.quarevio.app.domain.home.model.Suscription

fun SuscriptionDTO.toDomain(): Suscription {
    return Suscription(
        description = description,
        name = name,
        imageSection = imageSection,
        isAcquiredPlan = isAcquiredPlan,
        planId = planId,
        priceText = priceText,
        recharge = recharge,
        versionDetail = versionDetail,

        )
}
