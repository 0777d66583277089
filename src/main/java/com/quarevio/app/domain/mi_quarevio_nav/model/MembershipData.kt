/*
 * Holds one membership's display values in an immutable data class whose fields are all non-null.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

/**
 * The percentage is stored both as Int and as Double, and visits both as a count and as text.
 */
data class MembershipData(
    val additionalPurse: String,
    val coinImage: String,
    val color: String,
    val icon: String,
    val memberTitle: String,
    val percentageAmount: Int,
    val percentageAmountFloat: Double,
    val subtitle: String,
    val title: String,
    val visits: Int,
    val visitsText: String,
    val isAnnualMembership: Boolean)
