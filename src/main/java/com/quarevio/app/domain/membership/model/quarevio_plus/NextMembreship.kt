/*
 * Immutable value holder for one membership option inside UpgradeInfo, carrying display text,
 * colors, prices, an address form and promotions; every field is nullable, so readers must handle
 * absence.
 */
package com.quarevio.app.domain.membership.model.quarevio_plus

/**
 * Generated equality and copy cover all eighteen fields, including the nested promotions list.
 */
data class NextMembreship(
    val backgroundColor: String?,

    val benefitUrl: String?,
    val description: String?,
    val formAddressMessage: String?,
    val formAddressTitle: String?,
    val formAddressUrl: String?,
    val idPlanNorvaria: String?,
    val membershipId: Int?,
    val montlyPrice: String?,
    val name: String?,
    val needAddress: Boolean?,
    val periodPrice: String?,
    val price: Double?,
    val promotions: List<Promotion>?,
    val shortName: String?,
    val textColor: String?,
    val textPrice: String?,
    val titleMember: String?
)
