/*
 * Maps the upgrade DTO to its domain model, copying the strings unchanged and converting each
 * next-membership entry, while a null list stays null.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.quarevio.app.domain.membership.model.quarevio_plus.UpgradeInfo

fun UpgradeInfoDTO.toDomain(): UpgradeInfo {
    return UpgradeInfo(
        buttonTextUpgrade = buttonTextUpgrade,
        currentMembership = currentMembership,
        messageUpgrade = messageUpgrade,
        nextMembreships = nextMembreships?.map { it.toDomain() }
    )
}
