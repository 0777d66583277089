/*
 * Models the account-info JSON reply as a Moshi data class, mapping each capitalized JSON key to a
 * camelCase Kotlin property.
 */
package com.quarevio.app.data.mi_quarevio_nav.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter rejects a reply that omits or nulls any property declared non-null,
 * failing the parse with JsonDataException. MembershipData is the only field that may be absent or
 * null. It then surfaces as a null membershipData that callers must handle.
 */
@JsonClass(generateAdapter = true)
data class AccountInfoResponseDTO(
    @Json(name = "BenefitsUrl") val benefitsUrl: String,
    @Json(name = "CoinImage") val coinImage: String,
    @Json(name = "Color") val color: String,
    @Json(name = "HasMembership") val hasMembership: Boolean,
    @Json(name = "ImageLevel") val imageLevel: String,
    @Json(name = "ImageProfile") val imageProfile: String,
    @Json(name = "Level") val level: String,
    @Json(name = "MembershipData") val membershipData: MembershipDataDTO?,
    @Json(name = "MessageFooter") val messageFooter: String,
    @Json(name = "MessageProgressLevel") val messageProgressLevel: String,
    @Json(name = "MessageProgressOrders") val messageProgressOrders: String,
    @Json(name = "Percentage") val percentage: Double,
    @Json(name = "PercentageFloat") val percentageFloat: Double,
    @Json(name = "TextColor") val textColor: String,
    @Json(name = "TotalOrdersGoal") val totalOrdersGoal: Int,
    @Json(name = "TotalOrdersOnTrimester") val totalOrdersOnTrimester: Int,
    @Json(name = "ClientName") val clientName: String,
    @Json(name = "ClientAccount") val clientAccount: String
)
