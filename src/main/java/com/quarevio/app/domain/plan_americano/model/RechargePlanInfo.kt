/*
 * Holds a recharge plan's amount, card, frequency, next payment date and recurring-charge flags,
 * plus display data such as name, subtitle, images and border color.
 */
package com.quarevio.app.domain.plan_americano.model

/**
 * No property has a default, so every argument must be passed at construction, even when it is
 * null.
 */
data class RechargePlanInfo(
    val amount: String?,
    val amountRechargeId: Int?,
    val brandCard: String?,
    val brandCardImageUrl: String?,
    val cardNumber: String?,
    val dateNextPayment: String?,
    val frequency: String?,
    val frequencyRechargeId: Int?,
    val isRecurringCharge: Boolean?,
    val planBenefit: String?,
    val planRechargeClientId: Int?,
    val planRechargeId: Int?,
    val showRecurringCharge: Boolean?,

    val imageBackground: String?,
    val name: String?,
    val subtitle: String?,
    val urlHowToUse: String?,
    val borderColor: String?

)
