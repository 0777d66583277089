/*
 * Maps the transport MembershipDataDTO onto the domain MembershipData by copying all twelve fields
 * unchanged and by name. Nothing is converted or defaulted, so nulls decoded from JSON reach the
 * domain model as null.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.quarevio.app.domain.membership.model.quarevio_plus.MembershipData

fun MembershipDataDTO.toDomain(): MembershipData {
    return MembershipData(
        additionalPurse = this.additionalPurse,
        coinImage = this.coinImage,
        color = this.color,
        icon = this.icon,
        memberTitle = this.memberTitle,
        title = this.title,
        isAnnualMembership = this.isAnnualMembership,
        percentageAmount = this.percentageAmount,
        percentageAmountFloat = this.percentageAmountFloat,
        subtitle = this.subtitle,
        visits = this.visits,
        visitsText = this.visitsText,
    )
}
