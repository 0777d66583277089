/*
 * Maps a parsed MembershipDataDTO to the domain MembershipData type, passing values across with no
 * conversion, validation or defaults.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.quarevio.app.domain.mi_quarevio_nav.model.MembershipData

/**
 * Builds a fresh MembershipData on each call and leaves the receiver unchanged.
 */
fun MembershipDataDTO.toDomain(): MembershipData {
    return MembershipData(
        additionalPurse = this.additionalPurse,
        coinImage = this.coinImage,
        color = this.color,
        icon = this.icon,
        memberTitle = this.memberTitle,
        percentageAmount = this.percentageAmount,
        percentageAmountFloat = this.percentageAmountFloat,
        subtitle = this.subtitle,
        title = this.memberTitle,
        visits = this.visits,
        visitsText = this.visitsText,
        isAnnualMembership = this.isAnnualMembership
    )
}
