/*
 * Holds one membership plan's display text, colors, prices, address-form settings and promotions
 * as an immutable value with generated equality and copy.
 */
package com.quarevio.app.domain.membership.model

/**
 * price is numeric, while textPrice, monthlyPrice and periodPrice are kept as ready-made strings
 * beside it.
 */
data class MembershipTypes(
    val membershipId: Int,
    val name: String,
    val description: String,
    val idPlanNorvaria: String,
    val price: Double,
    val backgroundColor: String,
    val textColor: String,
    val shortName: String,
    val textPrice: String,
    val formAddressUrl: String,
    val formAddressTitle: String,
    val formAddressMessage: String,
    val needAddress: Boolean,
    val monthlyPrice: String,
    val periodPrice: String,
    val promotions: List<Promotion>
)
