package com.quarevio.app.ui.card

import android.app.Activity
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData

/**
 * The UiState field isChangeMethodData starts as null and is a separate value from this
 * constructor argument. UiState is an immutable data class, so each change means building a new
 * instance, usually with copy(). In the initial state only isVisible is true: confirm, payment and
 * the change-method button all start disabled, no dialog shows, cardNumberLength is 16 and
 * rechargeAmount is 0.0.
 */
class AddNewPaymentCardViewModel(
    private val isChangeMethodData: NavigationData.ChangeMethodData?)
    : BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>() {

    // State of the add-card and recharge screen.
    data class UiState(
        override val isVisible: Boolean = true,
        val cardHolderName: String? = null,
        val cardNumber: String? = null,
        val cardError: String? = null,
        val nameError: String? = null,
        val expDate: String? = null,
        val expDateError: String? = null,
        val checkTerms: Boolean = false,
        val checkSaveCard: Boolean = false,
        val showCalendarDialog: Boolean = false,
        val showEditModeScreen: Boolean = false,
        val rechargeDirectly: Boolean = false,
        val isConfirmEnabled: Boolean = false,
        val cardDetailsList: List<CardDetails>? = null,
        val cardNew: CardDetails? = null,
        val isChangeMethodData: NavigationData.ChangeMethodData? = null,
        val isPaymentEnabled: Boolean = false,
        val cvv: String? = null,
        val cvvError: String? = null,
        val message: String? = null,
        val cardNumberLength: Int = 16,
        val changePaymentMethodBtnEnabled: Boolean = false,
        val displayConfirmation: Boolean = false,
        val displayConfirmationRecharge: Boolean = false,
        val emailErrorRecharge: String? = null,
        val nameErrorRecharge: String? = null,
        val cvvRecharge: String? = null,
        val phoneErrorRecharge: String? = null,
        val cvvErrorRecharge: String? = null,
        val cardDetailsRecharge: CardDetails? = null,
        val isPaymentEnabledRecharge: Boolean = false,
        val infoRecharge: InfoRecharge? = null,
        val infoRechargeRestore: InfoRecharge? = null,
        val cardRecharge: CardRecharge? = null,
        val rechargeAmount: Double = 0.0,
        val showDialogPaymentFail: Boolean = false,
        val paymentErrorMessage: String? = null,
        val activity: Activity? = null,
        val codigoMoneda: String? = null) : BaseStateViewModel.UiState

}
