package com.quarevio.app.ui.card

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.core.payment.OpenPayTokenDelegate
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.navigation.NavigationData
import kotlinx.coroutines.launch

/**
 * Collects card and recharge form input into UiState and, for recharges, requests a card token
 * from the provider named by the recharge vendor type.
 */
class AddNewPaymentCardViewModel(
    private val norvariaTokenDelegate: NorvariaTokenDelegate,
    private val openPayTokenDelegate: OpenPayTokenDelegate,
    private val applicationContext: Context,
    private val isChangeMethodData: NavigationData.ChangeMethodData?,
    private val openPayListenerRecharge: OpenPayTokenDelegate.OpenPayTokenDelegateListener,
    private val norvariaListenerRecharge: NorvariaTokenDelegate.NorvariaTokenDelegateListener,
) : BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>() {

    fun handleAction(event: Action) {
        when (event) {
            is Action.HolderNameChanged -> {
                // Names of 100 characters or more are dropped and the previous value stays.
                if (event.name.length < 100) {
                    setUiState { uiState -> uiState.copy(cardHolderName = event.name) }
                    validateName(event.name)
                }
            }

            // Selecting an expiry date changes nothing here
            is Action.onExpireDateSelected -> {}
            is Action.OnTermsChecked -> {
                setUiState { uiState -> uiState.copy(isChecked = event.isChecked) }
                // Every field is revalidated from stored state so errors also appear on fields the
                // user never touched; the button state is decided last.
                validateName(uiState.cardHolderName.orEmpty())
                validateCard(uiState.cardNumber.orEmpty())
                validateExpDate(uiState.expDate.orEmpty())
                enableConfirmButton()
            }

            is Action.OnCardNumberChanged -> {
                // Runs before the digit check, so the max length follows the scheme even when the
                // input is rejected: 15 for amex, 16 for others.
                setUiState { uiState ->
                    uiState.copy(
                        cardMaxLength = if (CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(event.number)) == "amex") 15 else 16
                    )
                }
                // Input with non-digits is ignored. An empty string passes isDigitsOnly, so
                // clearing the field is stored.
                if (TextUtils.isDigitsOnly(event.number)) {
                    setUiState { uiState -> uiState.copy(cardNumber = event.number) }
                    validateCard(event.number)
                }
            }

            is Action.OnExpDateChanged -> {
                // At most four digits are kept; longer or non-digit input is ignored.
                if (TextUtils.isDigitsOnly(event.date) && event.date.length <= 4) {
                    setUiState { uiState -> uiState.copy(expDate = event.date) }
                    validateExpDate(event.date)
                }
            }

            is Action.onShowCalendarPress -> setUiState { uiState ->
                uiState.copy(showCalendar = event.show)
            }

            is Action.OnSaveCardChecked -> setUiState { uiState -> uiState.copy(isSaveCardChecked = event.isChecked) }
            Action.onCameraPressed -> viewModelScope.launch {
                pushNavigationEvent(
                    NavigationEvent.OpenCardScanner
                )
            }

            Action.onConfirmButtonPressed -> {
                setUiState { uiState -> uiState.copy(showBottomConfirmationRecharge = false) }
                // In the change-method flow the method is saved even if recharge is enabled.
                // Otherwise a direct recharge only flags the press; tokenizing waits for
                // OnConfirmPaymentRecharge.
                if (isChangeMethodData?.isChangeMethod() == true) {
                    onSavePaymentMethod()
                } else {
                    if (uiState.rechargeDirectly) {
                        setUiState { uiState -> uiState.copy(isConfirmButtonPressedRecharge = true) }
                    } else {
                        saveCard(true)
                    }
                }

            }

            Action.OnConfirmPayment -> {
                initializeTokens()
            }

            is Action.OnCVVChanged -> {
                // Amex allows four digits, other schemes three. A shorter value is stored with an
                // error, e.g. "12" on a non-amex card, while "123" clears it.
                if (TextUtils.isDigitsOnly(event.value) && if (isAmexCard()) event.value.length <= 4 else event.value.length <= 3) {
                    setUiState { uiState ->
                        uiState.copy(
                            cvv = event.value,
                            cvvError = if (event.value.isEmpty() || event.value.length < if (isAmexCard())
                                    4 else 3
                            ) applicationContext.getString(R.string.cvv_error) else null
                        )
                    }
                    enablePaymentButton()
                }
            }

            Action.OnSavePaymentMethod -> onSavePaymentMethod()
            is Action.onPaymentAddPressed -> {}

            is Action.ShowDialog -> {}

            is Action.ShowBottomConfirmation -> setUiState { uiState ->
                uiState.copy(showBottomConfirmation = false)
            }

            is Action.ShowBottomConfirmationRecharge -> {
                // Reopening the recharge sheet discards earlier edits by restoring infoRecharge
                // from infoRechargeRestore, then revalidates the restored fields.
                setUiState { uiState ->
                    uiState.copy(
                        showBottomConfirmationRecharge = true,
                        isConfirmButtonPressedRecharge = false,
                        cvvErrorRecharge = null,
                        infoRecharge = uiState.infoRechargeRestore
                    )
                }
                validateEmailRecharge()
                validatePhoneRecharge()
                validNameFieldRecharge()
            }

            is Action.ConfirmEmailRecharge -> {
                // Emails longer than 50 characters are ignored.
                if (event.email.length <= 50) {
                    setUiState { uiState ->
                        uiState.copy(
                            infoRecharge = uiState.infoRecharge?.copy(
                                email = event.email,
                            )
                        )
                    }
                    validateEmailRecharge()
                }
            }

            is Action.ConfirmHolderNameRecharge -> {
                if (event.name.length <= 50) {
                    setUiState { uiState ->
                        uiState.copy(
                            infoRecharge = uiState.infoRecharge?.copy(
                                holderName = event.name,
                            )
                        )
                    }
                    enablePaymentButtonRecharge()
                }
            }

            is Action.ConfirmPhoneNumberRecharge -> {
                // && binds tighter than ||, so input is accepted when it is up to ten digits or
                // exactly "+"; "+52" is rejected.
                if (event.phone.length <= 10 && TextUtils.isDigitsOnly(event.phone) ||
                    event.phone == "+"
                ) {

                    setUiState { uiState ->
                        uiState.copy(
                            infoRecharge = uiState.infoRecharge?.copy(
                                phone = event.phone,
                            )
                        )
                    }
                    validatePhoneRecharge()
                }
            }

            is Action.OnCVVChangedRecharge -> {
                if (TextUtils.isDigitsOnly(event.value) && if (isAmexCard()) event.value.length <= 4 else event.value.length <= 3) {
                    setUiState { uiState ->
                        uiState.copy(
                            cvvRecharge = event.value,
                            cvvErrorRecharge = if (event.value.isEmpty() || event.value.length < if (isAmexCard())
                                    4 else 3
                            ) applicationContext.getString(R.string.cvv_error) else null
                        )
                    }
                    enablePaymentButtonRecharge()
                }
            }

            is Action.OnConfirmPaymentRecharge -> {
                // Loading is shown before tokenization starts, and the press flag is reset so the
                // same press does not trigger it again.
                setFetchState(BaseStateViewModel.FetchState.Loading())

                setUiState { uiState ->
                    uiState.copy(
                        isConfirmButtonPressedRecharge = false
                    )
                }
                initializeTokensRecharge(event.activity)
            }
        }
    }

    private fun initializeTokensRecharge(activity: Activity) {
        val cardHolder = uiState.cardHolderName
        val exp = uiState.expDate
        val number = uiState.cardNumber
        val type = CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(uiState.cardNumber.orEmpty()))
        // The CVV is kept out of the stored details; it is added only when the token request is
        // built.
        val cardDetails = CardDetails(
            cardHolderName = cardHolder,
            cvv = null,
            expDate = exp,
            cardNumber = number,
            cardType = type,
            recharge = true
        )

        // The activity is kept in state as the context for the token calls.
        setUiState { uiState ->
            uiState.copy(
                cardDetailsRecharge = cardDetails,
                context = activity
            )
        }
        // Pick the payment provider that handles the recharge
        if (uiState.cardRecharge?.isRechargeAvailable() == true) {
            // Both sides are uppercased, so "openpay" and "OPENPAY" match alike. A null or unknown
            // vendor calls no provider.
            val vendor = uiState.infoRecharge?.vendorType?.uppercase()
            val openPay = "OpenPay".uppercase()
            when (vendor) {
                openPay -> processOpenPayRecharge()
                "Norvaria".uppercase() -> processNorvariaRecharge()
                "Stripe".uppercase() -> processStripeRecharge()
                "Netpay".uppercase() -> processNetPayRecharge()
                else -> {}
            }
        } else {
            // Recharge is unavailable, so the Loading state set before this call is cleared.
            setFetchState(BaseStateViewModel.FetchState.None())
        }


    }

    private fun processOpenPayRecharge() {
        // If no recharge details were stored, no token is requested.
        uiState.cardDetailsRecharge?.copy(cvv = uiState.cvvRecharge)
            ?.let { openPayTokenDelegate.createOpenPayToken(it, openPayListenerRecharge) }
    }

    private fun processNorvariaRecharge() {
        uiState.cardDetailsRecharge?.copy(cvv = uiState.cvvRecharge)
            ?.let { norvariaTokenDelegate.createNorvariaToken(it, norvariaListener = norvariaListenerRecharge) }
    }

}
