/*
 * Drives the SMS code step of signing up without a card: the screen sends user input through
 * handleAction, and the results come back as a UiState stream and one-off Events. Typed digits
 * build up in uiState. Sending validates them, and resending requests a fresh code, each through
 * SignupWithoutCardRepository with the preRegisterId taken from the navigation route. Each
 * repository flow is collected in viewModelScope, where Loading and Error set the isLoading flag
 * and outcomes are forwarded as Events.
 */
package com.quarevio.app.ui.signup

import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.create_account_whitout_card.model.RequestAuthCodeSMSRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.ValidateAuthCodeSMSRequestDTO
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import com.quarevio.app.domain.create_account_without_card.model.RequestAuthCodeSMS
import com.quarevio.app.domain.create_account_without_card.model.ValidateAuthCodeSMS
import com.quarevio.app.ui.auth.navigation.AuthRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignupAuthCodeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val signupWithoutCardRepository: SignupWithoutCardRepository,
    private val quarevioPreferences: QuarevioPreferences
) : ViewModel() {

    /**
     * Rebuilt from the SavedStateHandle navigation arguments, so preRegisterId is available to
     * every request without being passed in by the screen.
     */
    private val route = savedStateHandle.toRoute<AuthRoute.SignupAuthCode>()

    /**
     * Persistent screen state that is re-emitted to collectors on every change, unlike Event,
     * which is delivered once.
     */
    data class UiState(
        val txtCodeField: String = "",
        val isShowAlert: Boolean = false,
        val isContinueEnabled: Boolean = false,
        val isLoading: Boolean = false,
        val anyError: String? = null,
        val isInternetEnabled: Boolean = false
    )

    sealed interface Action {
        data class OnCodeChange(val code: String) : Action

        data class OnShowAlert(val showAlert: Boolean) : Action
        object OnSendCodeClick : Action
        data class OnReSendCodeClick(val phoneNumber: String?) : Action
        object OnPrivacyNoticeClick : Action
    }

    sealed interface Event {
        data class ValidateCodeSuccess(val data: ValidateAuthCodeSMS) : Event

        data class RequestCodeSuccess(val data: RequestAuthCodeSMS) : Event

        data class CodeError(val message: String? = null) : Event
        data object NavigateToPrivacyNotice : Event
    }

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * No replay, so an Event emitted while nothing is collecting is lost rather than delivered
     * later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    /**
     * Single entry point for screen input; each Action maps to exactly one handler or event.
     */
    fun handleAction(action: Action) {
        when (action) {
            is Action.OnCodeChange -> onCodeChange(action.code)
            is Action.OnShowAlert -> onShowAlert(action.showAlert)
            Action.OnSendCodeClick -> onSendCodeClick()
            is Action.OnReSendCodeClick -> onReSendCode(action.phoneNumber)
            Action.OnPrivacyNoticeClick -> emitEvent(Event.NavigateToPrivacyNotice)
        }
    }

    private fun onShowAlert(showAlert: Boolean) {
        updateUiState { it.copy(isShowAlert = showAlert) }
    }

    /**
     * The request is built from a snapshot of the current field value, and a missing UUID is sent
     * as an empty string instead of failing.
     */
    private fun onSendCodeClick() {
        val preRegisterId = route.preRegisterId
        val code = uiState.value.txtCodeField
        val uuid = quarevioPreferences.getUUID()
        val request = ValidateAuthCodeSMSRequestDTO(code, preRegisterId, uuid.orEmpty())
        viewModelScope.launch {
            // Loading and Error toggle the spinner through isLoading, and each Error is surfaced
            // once as a CodeError carrying the repository message.
            signupWithoutCardRepository.validateAuthCodeSms(request).collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        updateUiState { it.copy(isLoading = false) }
                        emitEvent(Event.CodeError(resource.message))
                    }

                    is Resource.Loading -> {
                        updateUiState { it.copy(isLoading = true) }
                    }

                    is Resource.Success -> {
                        emitEvent(Event.ValidateCodeSuccess(resource.data))
                    }
                }
            }

        }
    }

    private fun onReSendCode(phoneNumber: String?) {
        // Without a phone number no request is made, and the screen gets a CodeError with a null
        // message.
        if (phoneNumber == null) {
            emitEvent(Event.CodeError())
            return
        }
        val preRegisterId = route.preRegisterId
        val request = RequestAuthCodeSMSRequestDTO(preRegisterId, phoneNumber)
        viewModelScope.launch {
            signupWithoutCardRepository.requestAuthCodeSms(request).collect { resource ->
                when (resource) {
                    is Resource.Error -> {
                        updateUiState { it.copy(isLoading = false) }
                        emitEvent(Event.CodeError(resource.message))
                    }

                    is Resource.Loading -> {
                        // The spinner shows while the resend is in flight and is cleared on both
                        // success and error before the event goes out.
                        updateUiState { it.copy(isLoading = true) }
                    }

                    is Resource.Success -> {
                        updateUiState { it.copy(isLoading = false) }
                        emitEvent(Event.RequestCodeSuccess(resource.data))
                    }
                }
            }
        }
    }

    /**
     * Input that fails the check is ignored, so the field keeps its previous value: "1234" is
     * stored, while "12a" and "123456" leave the field unchanged. An empty string passes
     * isDigitsOnly, so clearing the field works.
     */
    private fun onCodeChange(codeTxt: String) {
        // Verificar todos los caracteres
        if (TextUtils.isDigitsOnly(codeTxt) && !codeTxt.contains(".")
            && codeTxt.length <= 5
        ) {
            updateUiState { it.copy(txtCodeField = codeTxt) }
        }
    }

    /**
     * MutableStateFlow.update retries its compare-and-set, so changes from the concurrent request
     * coroutines are not overwritten.
     */
    private fun updateUiState(block: (UiState) -> UiState) {
        _uiState.update(block)
    }

    /**
     * Emitting inside a launched coroutine lets non-suspending handlers send events, since emit on
     * a shared flow may suspend until collectors receive the value.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
