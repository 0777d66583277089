package com.quarevio.app.ui.card

import android.app.Activity
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData

class AddNewPaymentCardViewModel :
    BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>() {

    private val isChangeMethodData: NavigationData.ChangeMethodData

    /**
     * Because Action is sealed, an exhaustive `when` over it must handle every subtype, so adding
     * an action forces each such `when` to cover it.
     */
    sealed class Action {
        data class OnCardNumberChanged(val number: String) : Action()
        data class OnExpDateChanged(val date: String) : Action()
        data class OnTermsChecked(val isChecked: Boolean) : Action()
        data class OnSaveCardChecked(val isChecked: Boolean) : Action()
        data class onShowCalendarPress(val show: Boolean) : Action()
        object onCameraPressed : Action()
        data class onExpireDateSelected(val date: String) : Action()
        object onPaymentAddPressed : Action()
        object onConfirmButtonPressed : Action()
        object OnSavePaymentMethod : Action()
        /**
         * The flag shows the dialog when true and hides it when false; the two bottom-sheet
         * actions below use their flag the same way.
         */
        data class ShowDialog(val boolean: Boolean) : Action()
        data class ShowBottomConfirmation(val boolean: Boolean) : Action()
        data class ShowBottomConfirmationRecharge(val boolean: Boolean) : Action()
        object OnConfirmPayment : Action()
        data class OnConfirmPaymentRecharge(val activity: Activity?) : Action()
    }

    companion object

    /**
     * Each event is a singleton object, so any two uses of the same event compare equal.
     */
    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object ExitQuarevioPlan : NavigationEvent()
        object OpenCardScanner : NavigationEvent()
        object OpenMiPlanQuarevio : NavigationEvent()
        object OpenPaymentResultScreen : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }

    /**
     * Only isVisible and cvv have no default, so every construction must pass them. Because this
     * is a data class, new states come from copy(), and equal field values give equal states.
     * Kotlin evaluates default arguments on each call, so every UiState built with the defaults
     * gets its own new list and CardDetails.
     */
    data class UiState(
        val isVisible: Boolean,
        val cardHolderName: String? = "",
        val cardNumber: String? = "",
        val cardError: String? = "",
        val nameError: String? = "",
        val expDate: String? = "",
        val expDateError: String? = "",
        val checkTerms: Boolean = false,
        val checkSaveCard: Boolean = false,
        val showCalendarDialog: Boolean = false,
        val showEditModeScreen: Boolean = false,
        val rechargeDirectly: Boolean = false,
        val isConfirmEnabled: Boolean = false,
        val cardDetailsList: List<CardDetails>? = mutableListOf(),
        val cardNew: CardDetails? = CardDetails(),
        val isChangeMethodData: NavigationData.ChangeMethodData? = NavigationData.ChangeMethodData(),
        val isPaymentEnabled: Boolean = false,
        val cvv: String?,
        val cvvError: String? = "",
        val message: String? = "",
        val cardNumberLength: Int = -1,
        val changePaymentMethodBtnEnabled: Boolean = false,
        val displayConfirmation: Boolean = false,
        val displayConfirmationRecharge: Boolean = false,
        val emailErrorRecharge: String? = "",
        val nameErrorRecharge: String? = "",
        val cvvRecharge: String? = "",
        val phoneErrorRecharge: String? = "",
        val cvvErrorRecharge: String? = "",
        val cardDetailsRecharge: CardDetails? = CardDetails(),
        val isPaymentEnabledRecharge: Boolean = false,
        val infoRecharge: InfoRecharge? = InfoRecharge(),
        val infoRechargeRestore: InfoRecharge? = InfoRecharge(),
        val cardRecharge: CardRecharge? = CardRecharge(),
        val rechargeAmount: Double = 0.0,
        val showDialogPaymentFail: Boolean = false,
        val paymentErrorMessage: String? = "",
        val activity: Activity? = null,
        val codigoMoneda: String? = ""
    ) : BaseStateViewModel.UiState
}
