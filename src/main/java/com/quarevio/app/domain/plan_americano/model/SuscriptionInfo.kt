/*
 * Holds, as one immutable value, everything read about a plan: identifiers, display texts, colors
 * and images, plan type, price, start and end dates, progress, gift state, instructions and a
 * linked card.
 */
package com.quarevio.app.domain.plan_americano.model

/**
 * As a data class it gets field-by-field equals, hashCode, toString and copy. Every string except
 * borderColor may be null, as may planExchangeStatus, so readers must handle null there. Numeric
 * and boolean fields always hold a value.
 */
data class SuscriptionInfo(
    val planId: Int,
    val name: String?,
    val description: String?,
    val subtitle: String?,
    val image: String?,
    val icon: String?,
    val iconBackground: String?,
    val colorBackground: String?,
    val imageBackground: String?,
    val exchangeType: String?,
    val detailSubtitle: String?,
    val exchangeXDay: Int,
    val intervalMinXExchange: Int,
    val planClientId: Int,
    val planTypeId: Int,
    val planTypeName: String?,
    val planTypeDescription: String?,
    val planTypeAmountDays: Int,
    val price: Double,
    val dateStart: String?,
    val dateEnd: String?,
    val remainingDays: Int,
    val showRecurringCharge: Boolean,
    val hasRecurringCharge: Boolean,
    val progressTodayDescription: String?,
    val floatPercentageProgress: Double,
    val percentageProgress: Int,
    val subtitleInstructions: String?,
    val hatchInstruction: String?,
    val footerTextInstructions: String?,
    val hasGift: Boolean,
    val statusGift: Int,
    val statusLabel: String?,
    val urlGuide: String?,
    val imageGift: String?,
    val showGift: Boolean,
    val versionDetail: Int,
    val planExchangeStatus: PlanExchangeStatus?,
    val brandCard: String?,
    val brandCardImageUrl: String?,
    val cardNumber: String?,
    val urlHowToUse: String?,
    val namePlanType: String?,
    val borderColor: String
)
