/*
 * Holds a membership's titles, icon, color, visit count, percentages and annual flag as an
 * immutable record with no logic.
 */
package com.quarevio.app.domain.membership.model.quarevio_plus

/**
 * Every field is nullable with no default, so callers must pass each one, null included.
 */
data class MembershipData(
    val additionalPurse: String?,
    val coinImage: String?,
    val color: String?,
    val icon: String?,
    val memberTitle: String?,
    val percentageAmount: Double?,
    val percentageAmountFloat: Double?,
    val subtitle: String?,
    val title: String?,
    val visits: Int?,
    val visitsText: String?,
    val isAnnualMembership: Boolean?
)
