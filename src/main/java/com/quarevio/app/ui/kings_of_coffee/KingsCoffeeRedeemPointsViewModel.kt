/*
 * Drives a screen for buying points with wallet money: it loads the redeem options once, keeps a
 * dollar-prefixed amount field capped by the wallet balance, asks the repository to validate that
 * amount, and buys points after the user confirms. All screen data lives in one immutable UiState
 * held in a StateFlow, and every write goes through updateUiState or updateDataState. One-off
 * navigation goes out separately on a SharedFlow. The purchase sends the amounts from the last
 * validation, so the expected order is amount edit, validateWallet, confirm dialog, then
 * OnClickAcceptReedemPoints.
 */
package com.quarevio.app.ui.kings_of_coffee

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPoints
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeBuyPointsRequest
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeRedeemData
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWallet
import com.quarevio.app.domain.kings_of_coffee.model.KingsCoffeeValidateWalletRequest
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class KingsCoffeeRedeemPointsViewModel @Inject constructor(
    private val kingsCoffeeRepository: KingsCoffeeRepository,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    /**
     * Single source of screen state; only this class writes it, and each write produces a new
     * copy.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing is collecting is dropped rather
     * than delivered later.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Runs once per ViewModel instance, so the redeem options survive configuration changes
     * instead of being fetched again.
     */
    init {
        getRedeemInfo()
    }

    fun onAction(action: Action) {
        when (action) {
            // Only opens the confirm dialog; no request is made until the dialog is accepted.
            Action.OnClickRedeemPoints -> updateUiState {
                it.copy(
                    dialog = UiState.Dialog.ShowConfirmDialog
                )
            }

            Action.OnClickAcceptSuccess -> {
                emitEvent(Event.NavigationEvent.CloseScreen)
            }

            Action.OnClickDismissDialog -> {
                updateUiState { it.copy(dialog = null) }
            }

            is Action.OnBuyAmountChange -> {
                validateAmountBuy(action.value)
            }

            Action.OnClickValitateWallet -> {
                validateWallet()
            }

            // The dialog is cleared first, and buyPoints then reads validateWalletInfo from the
            // state as it stands when its coroutine runs.
            Action.OnClickAcceptReedemPoints -> {
                updateUiState {
                    it.copy(
                        dialog = null
                    )
                }
                buyPoints()
            }

            Action.OnClickTermsAndConditions -> {
                // If the redeem options never loaded, the event is still emitted, with an empty
                // url.
                val urlTermsAndConditions =
                    uiState.value.data.redeemInfo?.urlTermsAndConditions.orEmpty()
                // Resolved through the application context, so the title needs no Activity and
                // does not tie the ViewModel to one.
                val conftitle = applicationContext.getString(R.string.conf_terms_title)
                emitEvent(
                    Event.NavigationEvent.OpenWebView(
                        url = urlTermsAndConditions,
                        title = conftitle
                    )
                )
            }
        }
    }

    sealed interface Action {
        object OnClickRedeemPoints : Action
        object OnClickAcceptReedemPoints : Action
        object OnClickAcceptSuccess : Action
        object OnClickTermsAndConditions : Action
        object OnClickDismissDialog : Action
        data class OnBuyAmountChange(val value: String) : Action
        object OnClickValitateWallet : Action
    }

    sealed interface Event {
        sealed interface NavigationEvent : Event {
            object CloseScreen : NavigationEvent
            data class OpenWebView(val url: String, val title: String) : NavigationEvent
        }
    }

    data class UiState(
        val data: Data = Data(),
        val dialog: Dialog? = null,
        val isLoading: Boolean = false
    ) {
        data class Data(
            val walletAvailable: Double = 0.0,
            val redeemInfo: KingsCoffeeRedeemData? = null,
            val showDialogEquivalence: Boolean = false,
            val validateWalletInfo: KingsCoffeeValidateWallet? = null,
            val buyPointsResponse: KingsCoffeeBuyPoints? = null,
            val walletAmountBuy: Long = 0L,
            val pointsChangeBuyFormat: TextFieldValue = TextFieldValue("$")
        )

        /**
         * Not sealed, so a when over Dialog needs an else branch.
         */
        interface Dialog {
            data object ShowConfirmDialog : Dialog
            data object ShowErrorDialog : Dialog
            data object ShowSuccessDialog : Dialog
        }
    }

    /**
     * Any non-Success result is handled like a Success with null data. walletAvailable is written
     * only when data arrives, so after a failure it stays 0.0 and validateAmountBuy rejects every
     * non-zero amount.
     */
    private fun getRedeemInfo() {
        viewModelScope.launch {
            updateUiState { it.copy(isLoading = true) }
            when (val response = kingsCoffeeRepository.getRedeemOptions()) {

                is DataResult.Success -> {
                    // Loading is cleared in its own update before the data is written, so
                    // collectors may see one state with isLoading false and the old data.
                    updateUiState { it.copy(isLoading = false) }
                    if (response.data != null) {
                        updateDataState {
                            it.copy(
                                walletAvailable = response.data.walletAmount,
                                redeemInfo = response.data
                            )
                        }
                    } else {
                        updateDataState { it.copy(redeemInfo = null) }
                    }
                }

                else -> {
                    updateUiState { it.copy(isLoading = false) }
                    updateDataState {
                        it.copy(
                            redeemInfo = null
                        )
                    }
                }
            }
        }
    }

    /**
     * Falls back to 0.0 for both fields when no validation result is stored. A successful purchase
     * clears validateWalletInfo, so accepting again without a new validation sends 0.0 and 0.0.
     */
    private fun buyPoints() {
        viewModelScope.launch {
            updateUiState { it.copy(isLoading = true) }
            val walletAmount = uiState.value.data.validateWalletInfo?.walletAmount ?: 0.0
            val points = uiState.value.data.validateWalletInfo?.points ?: 0.0
            val body = KingsCoffeeBuyPointsRequest(
                Wallet = walletAmount,
                Points = points
            )
            when (val response = kingsCoffeeRepository.buyPoints(buyPointsRequest = body)) {
                is DataResult.Success -> {
                    updateUiState { it.copy(isLoading = false) }
                    if (response.data != null) {
                        updateDataState {
                            it.copy(
                                validateWalletInfo = null,
                                buyPointsResponse = response.data
                            )
                        }
                        updateUiState { it.copy(dialog = UiState.Dialog.ShowSuccessDialog) }
                    } else {
                        updateDataState { it.copy(buyPointsResponse = null) }
                        updateUiState { it.copy(dialog = UiState.Dialog.ShowErrorDialog) }
                    }
                }

                else -> {
                    updateUiState { it.copy(isLoading = false) }
                    updateDataState { it.copy(buyPointsResponse = null) }
                    updateUiState { it.copy(dialog = UiState.Dialog.ShowErrorDialog) }
                }
            }
        }
    }

    /**
     * Sends the whole-unit amount from the input field. Success with data stores the result
     * without opening a dialog; a null payload or any other result clears it and shows the error
     * dialog.
     */
    private fun validateWallet() {
        viewModelScope.launch {
            updateUiState { it.copy(isLoading = true) }
            val body = KingsCoffeeValidateWalletRequest(
                wallet = uiState.value.data.walletAmountBuy
            )
            when (val response = kingsCoffeeRepository.validateWallet(validateWalletRequest = body)) {
                is DataResult.Success -> {
                    updateUiState { it.copy(isLoading = false) }
                    if (response.data != null) {
                        updateDataState { it.copy(validateWalletInfo = response.data) }
                    } else {
                        updateDataState { it.copy(validateWalletInfo = null) }
                        updateUiState { it.copy(dialog = UiState.Dialog.ShowErrorDialog) }
                    }
                }

                else -> {
                    updateUiState { it.copy(isLoading = false) }
                    updateDataState { it.copy(validateWalletInfo = null) }
                    updateUiState { it.copy(dialog = UiState.Dialog.ShowErrorDialog) }
                }
            }
        }
    }

    // Keeps the previous text and amount when the input exceeds the available wallet.
    private fun validateAmountBuy(value: String) {
        // Worked example with walletAvailable 50.0 and the field showing "$12": the input "$1a2"
        // filters to "12" and shows "$12"; the input "$123" gives 123 > 50, so "$12", amount 12
        // and any stored validation stay. Digits beyond the Long range make toLongOrNull return
        // null, and Long.MAX_VALUE then always counts as over the wallet.
        if (value.isNotEmpty()) {
            val cleanInput = value.removePrefix("$").filter { it.isDigit() }
            // Every branch except the over-wallet one sets the validation to null, so any accepted
            // edit forces a new validation before a purchase uses fresh amounts.
            val (finalText, finalAmount, wallet) = when {
                cleanInput.isEmpty() ->
                    Triple("$", 0L, null)

                // A lone zero sets the amount to 0 and resets the shown text to "$", so typing
                // 0 into a field showing "$" keeps it at "$".
                cleanInput == "0" ->
                    Triple(
                        "$",
                        0L,
                        null
                    )

                (cleanInput.toLongOrNull() ?: Long.MAX_VALUE) > uiState.value.data.walletAvailable ->
                    Triple(
                        uiState.value.data.pointsChangeBuyFormat.text,
                        uiState.value.data.walletAmountBuy,
                        uiState.value.data.validateWalletInfo
                    )

                else ->
                    Triple(
                        "$$cleanInput",
                        cleanInput.toLong(),
                        null
                    )
            }
            // The selection is a collapsed range at the text length, so the caret stays after the
            // last character even when the text is replaced or reverted.
            updateDataState {
                it.copy(
                    walletAmountBuy = finalAmount,
                    validateWalletInfo = wallet,
                    pointsChangeBuyFormat = TextFieldValue(
                        text = finalText,
                        selection = TextRange(finalText.length)
                    )
                )
            }
        } else {
            // Reached when the field is cleared completely, including the "$"; the prefix is put
            // back and the amount reset to 0.
            updateDataState {
                it.copy(
                    walletAmountBuy = 0L,
                    validateWalletInfo = null,
                    pointsChangeBuyFormat = TextFieldValue(
                        text = "$",
                        selection = TextRange("$".length)
                    )
                )
            }
        }
    }

    /**
     * Launches a coroutine because emit suspends and onAction is not a suspend function.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    private fun updateUiState(block: (UiState) -> UiState) {
        // MutableStateFlow.update may rerun the block if another write lands first, so blocks must
        // stay free of side effects.
        _uiState.update { block(it) }
    }

    private fun updateDataState(block: (UiState.Data) -> UiState.Data) {
        // The nested data copy happens inside the same atomic update, so outer fields written
        // concurrently are not lost.
        updateUiState { it.copy(data = block(it.data)) }
    }
}
