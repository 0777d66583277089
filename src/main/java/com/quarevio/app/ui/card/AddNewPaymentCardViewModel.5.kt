package com.quarevio.app.ui.card

import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.payment.NorvariaTokenDelegate
import com.quarevio.app.data.card.model.UpdateAmericanoPaymentInfoRequestDTO
import com.quarevio.app.data.card.model.UpdateRechargePaymentInfoRequestDTO
import com.quarevio.app.domain.card.MyCardsRepository
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.components.CardComponents
import com.quarevio.app.ui.extension.assignPlanType
import com.quarevio.app.ui.navigation.NavigationData
import kotlinx.coroutines.launch

class AddNewPaymentCardViewModel(
    private val myCardsRepository: MyCardsRepository,
    private val norvariaTokenDelegate: NorvariaTokenDelegate,
) : BaseStateViewModel<AddNewPaymentCardViewModel.UiState, AddNewPaymentCardViewModel.NavigationEvent>(
    UiState(),
) {
    //region Init

    private val isChangeMethodData: NavigationData.ChangeMethodData?

    //endregion

    //region Actions

    sealed class Action {
        data class ConfirmHolderNameRecharge(val name: String) : Action()
        data class ConfirmEmailRecharge(val email: String) : Action()
        data class ConfirmPhoneNumberRecharge(val phone: String) : Action()
        data class OnCVVChangedRecharge(val value: String) : Action()
        data class HolderNameChanged(val name: String) : Action()
        data class OnCVVChanged(val value: String) : Action()
    }

    //endregion

    // BIZ - Logic

    private fun enablePaymentButtonRecharge() = setUiState {
        // The button turns on only when validNameFieldRecharge() returns false and the phone,
        // email and CVV errors are all null.
        copy(
            isEnablePaymentButtonRecharge = !validNameFieldRecharge() && phoneErrorRecharge == null && emailErrorRecharge == null && cvvErrorRecharge == null,
        )
    }

    private fun processPayment(norvariaToken: String? = null) {
        // A missing token is sent as an empty string rather than null.
        val norvariaTokenValue = norvariaToken ?: ""

        val scheme = CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(uiState.cardNumber ?: ""))
        val cardNumber = uiState.cardNumber ?: ""
        // Without change-method data the request carries plan client 0.
        val clientId = isChangeMethodData?.planClientId ?: 0

        val paymentInfo =
            UpdateAmericanoPaymentInfoRequestDTO(
                scheme = scheme,
                norvariaCardToken = norvariaTokenValue,
                cardNumber = cardNumber,
                plan_client = clientId,
            )

        viewModelScope.launch {
            // Navigation to the plan screen happens after this call whether it succeeds or fails.
            when (val result = myCardsRepository.updateAmericanoPaymentInfo(paymentInfo)) {
                is DataResult.Success -> {
                    // Only a non-null payload saves the card, shows its title and clears loading;
                    // a null payload does none of these.
                    result.data?.let {
                        saveCard(false)
                        setUiState {
                            copy(
                                message = it.title,
                            )
                        }
                        setFetchState(FetchState.None())
                    }
                }

                is DataResult.Error -> {
                    setUiState {
                        copy(
                            message = result.exception.message,
                        )
                    }
                    setFetchState(FetchState.None())
                }
            }
            pushNavigationEvent(NavigationEvent.OpenMiPlanQuarevio)
        }
    }

    /**
     * Same request shape as processPayment but sent to the recharge endpoint, and loading is
     * cleared before the card is saved.
     */
    private fun processRefillSubscription(norvariaToken: String? = null) {
        val norvariaTokenValue = norvariaToken ?: ""
        val scheme = CardComponents().cardSchemeToName(CardComponents().identifyCardScheme(uiState.cardNumber ?: ""))
        val cardNumber = uiState.cardNumber ?: ""
        val clientId = isChangeMethodData?.planClientId ?: 0

        val paymentInfo =
            UpdateRechargePaymentInfoRequestDTO(
                scheme = scheme,
                norvariaCardToken = norvariaTokenValue,
                cardNumber = cardNumber,
                plan_client = clientId,
            )

        viewModelScope.launch {
            when (val result = myCardsRepository.updateRechargePaymentInfo(paymentInfo)) {
                is DataResult.Success -> {
                    result.data?.let {
                        setFetchState(FetchState.None())
                        saveCard(false)
                        setUiState {
                            copy(
                                message = it.title,
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setUiState {
                        copy(
                            message = result.exception.message,
                        )
                    }
                }
            }
            pushNavigationEvent(NavigationEvent.OpenMiPlanQuarevio)
        }
    }

    /**
     * The button is turned off and loading shown before tokenizing, so the user cannot start a
     * second token request while one is running.
     */
    private fun initializeTokens() {
        setFetchState(FetchState.Loading())
        setUiState {
            copy(
                isEnablePaymentButtonAmerican = false,
            )
        }
        processConeckta()
    }

    /**
     * The card scheme is taken from the card number, and an absent number is checked as an empty
     * string.
     */
    private fun processConeckta() {
        val cardDetails =
            CardDetails(
                cardHolderName = uiState.cardHolderName,
                cvv = uiState.cvv,
                dateExp = uiState.expDate,
                number = uiState.cardNumber,
                provider =
                CardComponents().cardSchemeToName(
                    CardComponents().identifyCardScheme(uiState.cardNumber ?: ""),
                ),
                validCard = true,
            )
        // The card details are kept in state before the token request, so they are still there
        // when the listener answers.
        setUiState {
            copy(
                cardToken = cardDetails,
            )
        }
        // A null change-method entry still passes through assignPlanType() to get a plan type.
        norvariaTokenDelegate.createNorvariaToken(
            cardInfo = cardDetails,
            plantype = isChangeMethodData?.planType.assignPlanType(),
            norvariaListener = norvariaListener,
        )
    }

}
