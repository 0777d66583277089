/*
 * Holds the forgot-password screen state in a single StateFlow of UiState and changes it only
 * through onAction, which routes each Action to a private handler that replaces the state with an
 * edited copy. On creation it loads area codes from LoginRepository and selects the first one.
 * Email and phone edits are filtered and validated as they arrive, and their error texts are read
 * through resourcesProvider. A recovery click validates only the chosen channel and builds a
 * request from the current state. The repository's Loading, Success and Error emissions are then
 * mirrored into isLoading, recoveryPasswordCode and anyError.
 */
package com.quarevio.app.ui.forgot_password

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.forgot_password.model.RecoveryPasswordCodeRequestDTO
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository
import com.quarevio.app.domain.forgot_password.models.RecoveryPasswordCode
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.domain.login.model.AreaCode
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val resourcesProvider: CoreModule.ResourcesProvider
): ViewModel() {

    /**
     * Every handler replaces this value with a copy of the current one, so fields not named in a
     * copy keep their previous values.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    sealed interface Action {
        data class OnPhoneNumberChanged(val phoneNumber: String) : Action
        data class OnAreaCodeChanged(val areaCode: AreaCode) : Action
        data class OnEmailChange(val emailTxt: String) : Action
        data class OnRecoveryTypeChange(val isEmailSelected: Boolean) : Action
        object OnRecoveryPasswordCodeClick : Action
        object ClearError : Action
        object ClearState : Action
    }

    /**
     * isEmailSelected decides which channel is validated and sent. Error flags and texts are kept
     * per field, so each input carries its own message.
     */
    data class UiState(
        val txtFieldEmail: String = "",
        val recoveryPasswordCode :RecoveryPasswordCode? = null,
        val isLoading: Boolean = false,
        val anyError : String? = null,
        val isEmailSelected: Boolean = false,
        val phoneNumError: Boolean = false,
        val emailError: Boolean = false,
        val phoneNumErrorText: String = "",
        val emailErrorText: String = "",
        val phoneNumber: String = "",
        val areaCode: AreaCode =  AREA_CODE_DEFAULT,
        val areaCodeList: List<AreaCode> = listOf()
    )

    /**
     * Runs once per ViewModel instance, so the area codes are fetched when it is created and not
     * again for the same instance.
     */
    init {
        getAreaCodes()
    }

    private fun onPhoneNumberChanged(phoneNumber: String) {
        // Input that contains any whitespace is dropped without touching state. The empty string
        // is the exception: it passes, so the field can be cleared and is then flagged as empty by
        // the validator.
        if(phoneNumber.matches("^\\S+$".toRegex()) || phoneNumber.isEmpty()) {
            // If user try to paste more than the max limit
            if (phoneNumber.length > 10 || (_uiState.value.phoneNumber.length == 10 && phoneNumber.length >= 10)) return
            // Characters other than digits leave the stored number as it was, but the validation
            // below still runs on that stored number.
            if (phoneNumber.matches("[0-9\\s]*".toRegex())) {
                _uiState.value = _uiState.value.copy(
                    phoneNumber = phoneNumber,
                    phoneNumError = false
                )
            }
            // Sets the error live while typing. For example, 5 digits give phoneNumError true with
            // the phone_number_valid text, and 10 digits clear it.
            validPhoneNumField()
        }
    }

    private fun onAreaCodeChanged(areaCode: AreaCode) {
        _uiState.value = _uiState.value.copy(areaCode = areaCode)
    }

    private fun onRecoveryTypeChange(isEmailSelected : Boolean) {
        _uiState.value = _uiState.value.copy(isEmailSelected = isEmailSelected)
    }

    private fun onEmailChange(emailTxt: String) {
        // This uses the same whitespace gate as the phone field: "a b" is ignored, while "" is
        // stored and then flagged as empty.
        if(emailTxt.matches("^\\S+$".toRegex()) || emailTxt.isEmpty()){
            _uiState.value = _uiState.value.copy(
                txtFieldEmail = emailTxt,
                emailError = false,
            )
            validEmailField()
        }
    }

    private fun getAreaCodes() {
        viewModelScope.launch {
            when(val result = loginRepository.fetchAreaCodes()) {
                is DataResult.Success -> {
                    // A null or empty list falls back to AREA_CODE_DEFAULT as the selected code,
                    // and a null list also becomes an empty areaCodeList. Otherwise the first
                    // entry becomes selected, replacing any code chosen before the fetch
                    // completed.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        areaCode = result.data?.firstOrNull()?: AREA_CODE_DEFAULT,
                        areaCodeList = result.data ?: emptyList()
                    )
                }
                is DataResult.Error -> {
                    // anyError takes the exception's localized message, which may be null, in
                    // which case anyError stays null.
                    _uiState.value = _uiState.value.copy(
                        isLoading = false,
                        anyError = result.exception.localizedMessage
                    )
                }
            }
        }
    }

    private fun onRecoveryPasswordCodeClick() {
        // The validators return true when the field has an error
        if (_uiState.value.isEmailSelected) {
            // The validator also writes emailError and emailErrorText, so a rejected click sets
            // the message even if the field was never edited.
            if (validEmailField()) {
                return
            }
        } else {
            if (validPhoneNumField()) {
                return
            }
        }
        // The request is built before launching, so it reflects the state at click time and not
        // any edit made while the call is pending.
        val requestDTO = createRequest()
        viewModelScope.launch {
            // Emissions are applied in order. Each click launches a separate collection, and no
            // earlier one is cancelled here.
            forgotPasswordRepository.requesteRecoveryPasswordCode(requestDTO).collect {
                when (it) {
                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is Resource.Success -> {
                        // recoveryPasswordCode stays set until ClearState resets it.
                        _uiState.value = _uiState.value.copy(
                            recoveryPasswordCode = it.data,
                            isLoading = false
                        )
                    }

                    is Resource.Error -> {
                        _uiState.value = _uiState.value.copy(
                            isLoading = false,
                            anyError = it.message
                        )
                    }
                }
            }
        }
    }

    private fun createRequest() :  RecoveryPasswordCodeRequestDTO{
        // Email requests carry no ladaId. Phone requests pair the digits with the id of the
        // selected areaCode, which is 1 while AREA_CODE_DEFAULT is selected.
        return if ( _uiState.value.isEmailSelected) {
            RecoveryPasswordCodeRequestDTO(
                dataValidation = _uiState.value.txtFieldEmail,
                ladaId = null
            )
        } else {
            RecoveryPasswordCodeRequestDTO(
                dataValidation = _uiState.value.phoneNumber,
                ladaId = _uiState.value.areaCode.id
            )
        }

    }

    fun onAction(event : Action) {
        // The when is exhaustive over the sealed Action, so every new Action subtype needs a
        // branch here.
        when(event) {
            is Action.OnEmailChange -> {
                onEmailChange(emailTxt = event.emailTxt)
            }
            is Action.OnRecoveryTypeChange -> {
                onRecoveryTypeChange(event.isEmailSelected)
            }
            is Action.OnAreaCodeChanged -> {
                onAreaCodeChanged(event.areaCode)
            }
            is Action.OnPhoneNumberChanged -> {
                onPhoneNumberChanged(event.phoneNumber)
            }
            Action.OnRecoveryPasswordCodeClick -> {
                onRecoveryPasswordCodeClick()
            }

            Action.ClearState -> {
                clearState()
            }
            Action.ClearError -> {
                clearError()
            }
        }
    }

    private fun clearError() {
        _uiState.value = _uiState.value.copy(anyError = null)
    }

    private fun clearState() {
        // Resets only the result. Inputs, selections and error fields remain as they were.
        _uiState.value = _uiState.value.copy(recoveryPasswordCode = null)
    }
    /**
     * FUNCTION TO VALIDATE THE EMAIL FIELD BEFORE SENDING TO THE API
     */
    private fun validEmailField(): Boolean {
        // Both checks use the trimmed text, so "  " counts as empty and gets the empty message,
        // which takes precedence over the invalid one. "abc" gets email_invalid_error.
        val emailInvalid = !Patterns.EMAIL_ADDRESS.matcher(_uiState.value.txtFieldEmail.trim()).matches()
        val emailEmpty = _uiState.value.txtFieldEmail.trim().isEmpty()
        val emailError = emailInvalid || emailEmpty
        val emailErrorText = when {
            emailEmpty -> resourcesProvider.getString(R.string.email_empty_error)
            emailInvalid -> resourcesProvider.getString(R.string.email_invalid_error)
            else -> ""
        }
        _uiState.value = _uiState.value.copy(emailError = emailError, emailErrorText = emailErrorText)

        // true means the field has an error, which is how onRecoveryPasswordCodeClick reads it.
        return emailError
    }

    /**
     * FUNCTION THAT VALIDATES TEXT FIELD OF PHONE NUMBER FIELD
     */
    private fun validPhoneNumField(): Boolean {
        val phoneNumEmpty = _uiState.value.phoneNumber.isEmpty()
        // Only length is checked, and onPhoneNumberChanged caps input at 10 characters. So exactly
        // 10 passes and anything shorter fails.
        val phoneNumInvalid = _uiState.value.phoneNumber.length < 10
        val phoneNumError = phoneNumEmpty || phoneNumInvalid
        val phoneNumErrorText = when {
            phoneNumEmpty -> resourcesProvider.getString(R.string.phone_number_empty)
            phoneNumInvalid -> resourcesProvider.getString(R.string.phone_number_valid)
            else -> ""
        }

        _uiState.value = _uiState.value.copy(phoneNumError = phoneNumError, phoneNumErrorText = phoneNumErrorText)
        return phoneNumError
    }

    private companion object {
        /**
         * The fallback selection is used before the fetch completes and when it returns no
         * entries. Its id is what phone requests send in that case.
         */
        val AREA_CODE_DEFAULT = AreaCode(id = 1, code = "+52", country = "México", countryFlag = "")
    }

}
