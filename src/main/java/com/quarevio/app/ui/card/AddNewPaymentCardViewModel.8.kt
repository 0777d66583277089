/*
 * Holds the state and navigation events for a screen where a user adds a payment card, which can
 * also lead into a recharge or a payment. When the view model is constructed, it reads optional
 * change-method data from the saved state and decodes it from JSON with Gson. The screen reads the
 * UiState, which combines the card form, the recharge form, validation errors and dialog flags.
 * NavigationEvent lists the screens and actions this view model can trigger.
 */
package com.quarevio.app.ui.card

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.card.model.CardRecharge
import com.quarevio.app.domain.card.model.InfoRecharge
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class AddNewPaymentCardViewModel @Inject constructor(
    private val cardRepo: CardRepository,
    private val savedStateHandle: SavedStateHandle
) : BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>() {
    // Change-method data passed in as serialized JSON through the saved state, if any
    private val isChangeMethodData = if ((savedStateHandle.get<Any>("changeMethodData")) == null) {
        // When the key is absent, Gson is never called and the field stays null.
        null
    } else {
        // The value is read again and cast to String?, so a value of any other type stored under
        // this key throws a ClassCastException at construction.
        val serializeData = savedStateHandle.get<Any>("changeMethodData") as String?
        Gson().fromJson(serializeData, NavigationData.ChangeMethodData::class.java)
    }

    /**
     * Every field is a val, so any change to the screen must be published as a new UiState
     * instance.
     */
    data class UiState(
        val isVisible: Boolean,
        val cardHolderName: String?,
        val cardNumber: String?,
        val cardError: String?,
        val nameError: String?,
        val expDate: String?,
        val expDateError: String?,
        val checkTerms: Boolean,
        val checkSaveCard: Boolean,
        val showCalendarDialog: Boolean,
        val showEditModeScreen: Boolean,
        val rechargeDirectly: Boolean,
        val isConfirmEnabled: Boolean,
        val cardDetailsList: List<CardDetails>?,
        val cardNew: CardDetails?,
        val isChangeMethodData: NavigationData.ChangeMethodData?,
        val isPaymentEnabled: Boolean,
        val cvv: String?,
        val cvvError: String?,
        val message: String?,
        val cardNumberLength: Int,
        val changePaymentMethodBtnEnabled: Boolean,
        val displayConfirmation: Boolean,
        val displayConfirmationRecharge: Boolean,
        val emailErrorRecharge: String?,
        val nameErrorRecharge: String?,
        val cvvRecharge: String?,
        val phoneErrorRecharge: String?,
        val cvvErrorRecharge: String?,
        val cardDetailsRecharge: CardDetails?,
        val isPaymentEnabledRecharge: Boolean,
        val infoRecharge: InfoRecharge?,
        val infoRechargeRestore: InfoRecharge?,
        val cardRecharge: CardRecharge?,
        val rechargeAmount: Double,
        val showDialogPaymentFail: Boolean,
        val paymentErrorMessage: String?,
        val activity: Activity?,
        val codigoMoneda: String?
    ) : BaseStateViewModel.UiState

    /**
     * Because the interface is sealed, a when over these events can be exhaustive without an else
     * branch.
     */
    sealed interface NavigationEvent : BaseStateViewModel.NavigationEvent {
        class NavigateToAddNewPromoCode(val isRechargeType: Boolean,
            val data: NavigationData.SubscriptionData,
            val addCoupon: Boolean,
            val paymentCard: CardDetails?,
            val currencyWalletParam: CurrencyWalletParam?
        ) : NavigationEvent
        /**
         * The recharge type and value are passed as strings, and lastCardAdded is non-null, so a
         * card must already exist before this event is sent.
         */
        class NavigateToChangePaymentCard(val rechargeType: String, val rechargeValue: String, val subscriptionAvailable: SubscriptionAvailableParam?, val lastCardAdded: CardDetails) : NavigationEvent
        /**
         * The events declared as objects carry no data, so each one is a single shared instance.
         */
        object NavigateToMyProfileScreen : NavigationEvent
        object OnBackIconClicked : NavigationEvent
        object OnConfirmPaymentClicked : NavigationEvent
        object OnConfirmPaymentClickedRecharge : NavigationEvent
        object OnConfirmRechargePayment : NavigationEvent
    }
}
