/*
 * Immutable snapshot of a client's account level: display texts, image references, colors, order
 * progress toward a goal and optional membership details.
 */
package com.quarevio.app.domain.mi_quarevio_nav.model

/**
 * membershipData is the only nullable field; every other value must be supplied non-null.
 */
data class AccountInfo(
    val benefitsUrl: String,
    val coinImage: String,
    val color: String,
    val hasMembership: Boolean,
    val imageLevel: String,
    val imageProfile: String,
    val level: String,
    val membershipData: MembershipData?,
    val messageFooter: String,
    val messageProgressLevel: String,
    val messageProgressOrders: String,
    val percentage: Double,
    val percentageFloat: Double,
    val textColor: String,
    val totalOrdersGoal: Int,
    val totalOrdersOnTrimester: Int,
    val clientName: String,
    val clientAccount: String
)
