/*
 * Copies all seven fields of the decoded DTO unchanged, nulls included, into the domain
 * SuscriptionRedeemAvailable; arguments are named, so their order here does not matter.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.quarevio.app.domain.menu_nav.model.quarevio.SuscriptionRedeemAvailable

fun SuscriptionRedeemAvailableResponseDTO.toDomain(): SuscriptionRedeemAvailable {
    return SuscriptionRedeemAvailable(
        urlImage = this.urlImage,
        available = this.available,
        status = this.status,
        planClientId = this.planClientId,
        planId = this.planId,
        planName = this.planName,
        statusColor = this.statusColor
    )
}
