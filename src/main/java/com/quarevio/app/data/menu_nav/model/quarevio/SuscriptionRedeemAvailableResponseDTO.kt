/*
 * Wire shape of the redeem-availability answer: whether redemption is available, plus plan ids,
 * plan name, status text, status color and image URL, all nullable.
 */
package com.quarevio.app.data.menu_nav.model.quarevio

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuscriptionRedeemAvailableResponseDTO(
    @Json(name = "Available") val available: Boolean?,
    @Json(name = "PlanClientId") val planClientId: Int?,
    @Json(name = "PlanId") val planId: Int?,
    @Json(name = "PlanName") val planName: String?,
    @Json(name = "Status") val status: String?,
    @Json(name = "StatusColor") val statusColor: String?,
    @Json(name = "UrlImage") val urlImage: String?
)
