/*
 * Sealed hierarchy of the receipt screen's UI events: four text-change events that each carry one
 * input string, one event that carries a bundle of plan and recharge values, and three singleton
 * events with no payload.
 */
package com.quarevio.app.ui.plan_americano

sealed class ReceiptAmericanoPlanUIEvent{
    data class OnNameChange(val inputName: String) : ReceiptAmericanoPlanUIEvent()
    data class OnEmailChange(val inputEmail: String) : ReceiptAmericanoPlanUIEvent()
    data class OnCellphoneChange(val inputCellphone: String) : ReceiptAmericanoPlanUIEvent()
    data class OnCVVChange(val inputCvv: String) : ReceiptAmericanoPlanUIEvent()

    /**
     * Every field here except planType is nullable, so whatever handles this event must cope with
     * absent values.
     */
    data class OnSaveArgsData(
        val argsPlanVenefitsResume: String?,
        val argsPlanTypeSelected: String?,
        val argsPlanName: String?,
        val argsAutomaticRenovation: Boolean?,
        val argsFrequencyId: String?,
        val argsAmountRechargeId: String?,
        val planType: PlanTypeEnum,
        val rechargeAmountSelected: String?,
        val rechargeFrequencySelected: String?,
        val rechargeDescription: String?
                             ) : ReceiptAmericanoPlanUIEvent()

    /**
     * These payload-free events are objects, so each one is a single shared instance.
     */
    object OnCustomerInfo : ReceiptAmericanoPlanUIEvent()
    object OnSubmit : ReceiptAmericanoPlanUIEvent()
    object ClearState : ReceiptAmericanoPlanUIEvent()
}
