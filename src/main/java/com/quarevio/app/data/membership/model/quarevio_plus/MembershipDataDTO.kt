/*
 * Moshi maps membership data into this holder; every property is nullable, so a key that is
 * missing or null in the JSON yields null rather than a parse failure.
 */
package com.quarevio.app.data.membership.model.quarevio_plus

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys must match exactly, including the lowercase isAnnualMembership. PercentageAmount and
 * PercentageAmountFloat both read as Double, so whole or fractional numbers are accepted.
 */
@JsonClass(generateAdapter = true)
data class MembershipDataDTO(
    @Json(name = "AdditionalPurse") val additionalPurse: String?,
    @Json(name = "CoinImage") val coinImage: String?,
    @Json(name = "Color") val color: String?,
    @Json(name = "Icon") val icon: String?,
    @Json(name = "MemberTitle") val memberTitle: String?,
    @Json(name = "PercentageAmount") val percentageAmount: Double?,
    @Json(name = "PercentageAmountFloat") val percentageAmountFloat: Double?,
    @Json(name = "Subtitle") val subtitle: String?,
    @Json(name = "Title") val title: String?,
    @Json(name = "Visits") val visits: Int?,
    @Json(name = "VisitsText") val visitsText: String?,
    @Json(name = "isAnnualMembership") val isAnnualMembership: Boolean?
)
