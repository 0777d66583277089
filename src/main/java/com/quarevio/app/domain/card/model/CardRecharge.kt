/*
 * Compose-stable recharge settings: amount limits with their messages, availability and block
 * flags with their messages, a token, and subscription banner content, all non-null and without
 * defaults.
 */
package com.quarevio.app.domain.card.model

import androidx.compose.runtime.Stable

@Stable
data class CardRecharge(
    val minAmount : Double,
    val maxAmount : Double,
    val isRechargeAvailable : Boolean,
    val shortMessageNoAvailable : String,
    val messageNoAvailable : String,
    val maxAmountMessage : String,
    val minAmountMessage : String,
    val isRechargeBlock : Boolean,
    val messageRechargeBlock : String,
    val rechargeToken : String,
    val showSuscriptionBanner : Boolean,
    val suscriptionBannerTitle : String,
    val suscriptionBannerSubtitle : String,
    val suscriptionBannerPrice : String,
    val suscriptionBannerImage : String,
)
