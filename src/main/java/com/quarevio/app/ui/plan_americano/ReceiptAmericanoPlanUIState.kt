/*
 * Holds the whole state of a plan receipt and payment form as one immutable snapshot: loading and
 * error status, the name, email, cellphone and CVV inputs with their validation results, the
 * chosen plan and price, card and customer payment data, recharge choices and membership data.
 */
package com.quarevio.app.ui.plan_americano

import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.membership.model.MembershipResponse
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanBenefitsResume
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanType
import com.quarevio.app.domain.plan_americano.model.CustomerInfoPay
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan

/**
 * Each of the four text inputs has a matching error text and error flag. Defaults are empty, false
 * or null, but planBenefitsResume starts as an empty list. isConfirmEnabled is a nullable Boolean,
 * so readers must handle null as well as false.
 */
data class ReceiptAmericanoPlanUIState(
    val isLoading :Boolean = false,
    val anyError :String? =null,
    val txtFieldName :String = "",
    val txtFieldEmail :String = "",
    val txtFieldCellphone :String = "",
    val txtFieldCvv :String = "",
    val planBenefitsResume :List<PlanBenefitsResume>? = listOf(),
    val planTypeSelected :PlanType? = null,
    val planName :String ="",
    val automaticRenovation :Boolean = false,
    val customerInfoPay :CustomerInfoPay? = null,
    val cardDetails :CardDetails? = null,
    val suscriptionPlanError :SuscriptionPlan? = null,
    val suscriptionPlan :SuscriptionPlan? = null,
    val price :String? = null,
    val planPeriod :String? = null,
    val nameErrorText: String = "",
    val emailErrorText: String = "",
    val cellphoneErrorText: String = "",
    val cvvErrorText: String = "",
    val nameError: Boolean = false,
    val emailError: Boolean = false,
    val cellphoneError: Boolean = false,
    val cvvError: Boolean = false,
    val frequencyId: String? = null,
    val amountRechargeId: String? = null,
    val planType: PlanTypeEnum? = null,
    val rechargeAmountSelected: String? = null,
    val rechargeFrequencySelected: String? = null,
    val rechargeDescription: String? = null,
    val isMemberhsipSubscription: Boolean = false,
    val membershipResponse: MembershipResponse? = null,
    val isConfirmEnabled: Boolean? = false,
)
