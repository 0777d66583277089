/*
 * Holds one membership record as read from JSON, with each Kotlin property bound to its exact JSON
 * key through @Json, including the lower-case isAnnualMembership key. Every property is non-null
 * and has no default, so a reader must supply all twelve.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MembershipDataDTO(
    @Json(name = "AdditionalPurse") val additionalPurse: String,
    @Json(name = "CoinImage") val coinImage: String,
    @Json(name = "Color") val color: String,
    @Json(name = "Icon") val icon: String,
    @Json(name = "MemberTitle") val memberTitle: String,
    @Json(name = "PercentageAmount") val percentageAmount: Int,
    @Json(name = "PercentageAmountFloat") val percentageAmountFloat: Double,
    @Json(name = "Subtitle") val subtitle: String,
    @Json(name = "Title") val title: String,
    @Json(name = "Visits") val visits: Int,
    @Json(name = "VisitsText") val visitsText: String,
    @Json(name = "isAnnualMembership") val isAnnualMembership: Boolean
)
