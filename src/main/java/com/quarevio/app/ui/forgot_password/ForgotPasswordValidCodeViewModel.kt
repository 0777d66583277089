/*
 * Drives the recovery-code screen by reading the route arguments once and then turning UI events
 * into copies of one state object. Typed codes are filtered to plain digits of at most five
 * characters before they are stored. Pressing validate sends the stored code with the route's
 * request id, and resend repeats the code request by email or by phone. Both network calls collect
 * a Resource flow and map Loading, Error and Success onto isLoading, anyError and the result
 * fields. Errors and the validation result stay in state until ClearError or ClearState resets
 * them.
 */
package com.quarevio.app.ui.forgot_password

import android.text.TextUtils

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.forgot_password.model.RecoveryPasswordCodeRequestDTO
import com.quarevio.app.data.forgot_password.model.ValidateAuthCodeRequestDTO
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository
import com.quarevio.app.ui.auth.navigation.AuthRoute

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordValidCodeViewModel @Inject constructor(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Only this class writes the mutable flow; observers get the read-only view below.
     */
    private val _forgotPasswordValidCodeUIState = MutableStateFlow(ForgotPasswordValidCodeUIState())
    val forgotPasswordValidCodeUIState: StateFlow<ForgotPasswordValidCodeUIState> = _forgotPasswordValidCodeUIState.asStateFlow()
    /**
     * Route arguments decoded from saved state; a null areaCodeId marks the email flow here and in
     * createRequestResendCode.
     */
    private val data = savedStateHandle.toRoute<AuthRoute.ForgotPasswordValidCode>()

    init {
        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
            isChangePasswordByEmail = data.areaCodeId == null
        )
    }

    fun onEvent(event: ForgotPasswordValidateCodeEvent){
        when(event){
            ForgotPasswordValidateCodeEvent.ClearError -> clearError()
            ForgotPasswordValidateCodeEvent.ClearState -> clearState()
            ForgotPasswordValidateCodeEvent.OnReSendCode -> onReSendCode()
            ForgotPasswordValidateCodeEvent.OnValidateCodePress -> onValidateCodePress()
            is ForgotPasswordValidateCodeEvent.OnCodeChanged -> {
                // TextUtils.isDigitsOnly is true for an empty string, so clearing the field passes
                // this check.
                val isCodeValid = TextUtils.isDigitsOnly(event.code)
                        && !event.code.contains(".")
                        && !event.code.contains(",")
                        && !event.code.contains("-")
                        && !event.code.contains(" ")

                // Requires at least one character and no whitespace anywhere; the isEmpty branch
                // lets deleting the last digit through.
                val isCodeUsernameHasNoSpaces = Regex("^\\S+\$").matches(event.code) || event.code.isEmpty()
                // Rejected input returns without touching state, so the field keeps the previous
                // code.
                if(!isCodeValid || !isCodeUsernameHasNoSpaces) return

                // Longer input is dropped, not truncated: typing a sixth digit after 12345 leaves
                // code as 12345.
                if(event.code.length  <= MAX_CODE_LENGHT) {
                    _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(code = event.code)
                }
            }
        }
    }

    private fun onReSendCode() {
        val dto = createRequestResendCode()
        // Each press launches its own collector, and all of them write into the same state.
        viewModelScope.launch {
            forgotPasswordRepository.requesteRecoveryPasswordCode(dto).collect { result ->
                when (result) {
                    is Resource.Error -> {
                        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
                            isLoading = false,
                            anyError = result.message
                        )
                    }
                    is Resource.Loading -> {
                        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
                            isLoading = true
                        )
                    }
                    is Resource.Success -> {
                        // Success stores the resend result but leaves the typed code and any
                        // earlier error as they are.
                        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
                            recoveryPasswordCode = result.data,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private fun onValidateCodePress(){
        // A missing request id becomes 0 and a missing code an empty string, so the request is
        // still sent when nothing was typed.
        val dto = ValidateAuthCodeRequestDTO(
            requestChangePassId = data.requestChangePassId ?: 0,
            validationCode = forgotPasswordValidCodeUIState.value.code ?: ""
        )
        viewModelScope.launch {
            forgotPasswordRepository.validateAuthCode(dto).collect { result ->
                when (result) {
                    is Resource.Error -> {
                        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
                            isLoading = false,
                            anyError = result.message
                        )
                    }
                    is Resource.Loading -> {
                        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
                            isLoading = true
                        )
                    }
                    is Resource.Success -> {
                        // validateAuthCode stays set after success until ClearState sets it back
                        // to null.
                        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
                            validateAuthCode = result.data,
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private fun createRequestResendCode(): RecoveryPasswordCodeRequestDTO {
        // The email branch sends no area code, while the phone branch sends the number together
        // with its area code.
        return if(data.areaCodeId == null){
            RecoveryPasswordCodeRequestDTO(
                data.email,
                null
            )
        }else{
            RecoveryPasswordCodeRequestDTO(
                data.phoneNumber,
                data.areaCodeId
            )
        }
    }

    /**
     * Only anyError is reset; loading flag and results are kept.
     */
    private fun clearError(){
        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
            anyError = null
        )
    }

    /**
     * Only the validation result is reset; the typed code and resend result remain.
     */
    private fun clearState(){
        _forgotPasswordValidCodeUIState.value = forgotPasswordValidCodeUIState.value.copy(
            validateAuthCode = null
        )
    }

    companion object{
        /**
         * Upper bound on the stored code length, checked in OnCodeChanged.
         */
        private const val MAX_CODE_LENGHT = 5
    }
}
