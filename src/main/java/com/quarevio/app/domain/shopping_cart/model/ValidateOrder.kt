/*
 * Holds one order's amounts, items, promotions, status, timing, tokens and flags as read-only
 * values, every field nullable so any may be absent.
 */
package com.quarevio.app.domain.shopping_cart.model

/**
 * Being a data class, it derives equals, hashCode, toString, copy and componentN from these
 * properties; suggestedProduct elements are typed Any?, so readers must cast them.
 */
data class ValidateOrder (
    val amount: Double?,
    val amountWithoutAccesories: Double?,
    val aviableTimeToPrepareOrder: String?,
    val billingCode: Int?,
    val deviceToken: String?,
    val driveId: Int?,
    val intellicardId: String?,
    val items: List<Item>?,
    val message: Message?,
    val orderOneLine: String?,
    val orderStatusId: Int?,
    val orderTime: String?,
    val originId: Int?,
    val prepaidAmount: Double?,
    val promoAmount: Double?,
    val promotions: List<Promotion>?,
    val pushToken: String?,
    val shareLocation: Boolean?,
    val success: Boolean?,
    val suggestedProduct: List<Any?>?,
    val timeLocation: String?,
    val timePickUp: Int?,
    val tracking: Boolean?,
    val voicebot: Boolean?,
    val walletAmount: Double?,
    val msjErrorVoicebot: String?,
    val msjSuscriptionDeleted: String?
)
