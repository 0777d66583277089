/*
 * Moshi-mapped response saying whether a card recharge is allowed, with its amount limits, user
 * messages, a token and an optional subscription banner.
 */
package com.quarevio.app.data.card.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardRechargeDTO(
    @Json(name = "MinAmount") val minAmount: Double?,
    @Json(name = "MaxAmount") val maxAmount: Double?,
    @Json(name = "IsRechargeAvailable") val isRechargeAvailable: Boolean,
    @Json(name = "ShortMessageNoAvailable") val shortMessageNoAvailable: String?,
    @Json(name = "MessageNoAvailable") val messageNoAvailable: String?,
    @Json(name = "MaxAmountMessage") val maxAmountMessage: String?,
    @Json(name = "MinAmountMessage") val minAmountMessage: String?,
    @Json(name = "IsRechargeBlock") val isRechargeBlock: Boolean,
    @Json(name = "MessageRechargeBlock") val messageRechargeBlock: String?,
    @Json(name = "RechargeToken") val rechargeToken: String?,
    @Json(name = "ShowSuscriptionBanner") val showSuscriptionBanner: Boolean,
    @Json(name = "SuscriptionBannerTitle") val suscriptionBannerTitle: String?,
    @Json(name = "SuscriptionBannerSubtitle") val suscriptionBannerSubtitle: String?,
    @Json(name = "SuscriptionBannerPrice") val suscriptionBannerPrice: String?,
    @Json(name = "SuscriptionBannerImage") val suscriptionBannerImage: String?
)
