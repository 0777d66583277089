/*
 * Backs a signup step that collects name, last name, email and an optional referral code, checking
 * each field locally as it is typed. Every input arrives through onAction and is folded into one
 * immutable UiState, which the screen observes. On the continue click, all three fields are
 * re-checked, and only if they pass is the repository asked to validate the email. Its Resource
 * stream drives the loading and error flags, and success emits a one-off NavigateNext event
 * carrying the entered values.
 */
package com.quarevio.app.ui.signup

import android.util.Patterns
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.create_account_whitout_card.model.ValidateEmailRequestDTO
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SignupEmailViewModel @Inject constructor(
    private val signupWithoutCardRepository: SignupWithoutCardRepository
) : ViewModel() {
    /**
     * Only updateUiState writes to this, always by copying the previous value, so readers never
     * see a half-applied change.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()
    /**
     * Created with no replay or buffer, so a NavigateNext emitted while nothing is collecting is
     * dropped rather than delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event = _event.asSharedFlow()

    data class UiState(
        val isContinueEnabled: Boolean = false,

        val isLoading: Boolean = false,
        val anyError: String? = null,

        val isInternetEnabled: Boolean = false,
        val name: String = "",
        val nameError: DataError? = null,
        val lastname: String = "",
        val lastnameError: DataError? = null,
        val email: String = "",
        val emailError: DataError? = null,

        val referralCode: String = ""
    ) {
        // Required marks an empty or blank field, and Invalid marks one that has content but fails
        // the format or length rule.
        sealed interface DataError {
            data object Required : DataError
            data object Invalid : DataError
        }
    }

    sealed interface Event {
        data class NavigateNext(
            val name: String,
            val lastName: String,
            val email: String,
            val referralCode: String,
        ) : Event
    }
    
    sealed interface Action {
        data class OnNameChanged(val name:String) : Action
        data class OnLastnameChanged(val lastname:String) : Action
        data class OnEmailChanged(val email:String) : Action
        data object OnValidateEmailClick:Action
        data object ClearError: Action

        data class OnEnabledBtnContinue(val enabled:Boolean) : Action
        data class OnReferralCodeChanged(val referralCode:String) : Action
    }
    
    fun onAction(event:Action){
        when(event){
            is Action.OnEmailChanged -> onEmailChanged(event.email)
            is Action.OnLastnameChanged -> onLastnameChanged(event.lastname)
            is Action.OnNameChanged -> onNameChanged(event.name)
            is Action.OnEnabledBtnContinue -> onEnabledBtnContinue(event.enabled)
            Action.OnValidateEmailClick -> validateEmail()
            Action.ClearError -> clearError()
            is Action.OnReferralCodeChanged -> onReferralCodeChanged(event.referralCode)
        }
    }

    /**
     * Re-checks fields the user may never have touched, since their errors start as null, and
     * writes every result so untouched empty fields also show Required.
     */
    private fun validateEmail(){
        val emailFieldError = emailFieldError(uiState.value.email)
        val nameFieldError = nameFieldError(uiState.value.name)
        val lastnameFieldError = lastnameFieldError(uiState.value.lastname)

        updateUiState {
            it.copy(
                emailError = emailFieldError, nameError = nameFieldError,
                lastnameError = lastnameFieldError)
        }

        if (emailFieldError == null && nameFieldError == null && lastnameFieldError == null) {
            // Built from state at click time; only the email and referral code are sent, while the
            // names travel only in the navigation event.
            val validateEmailRequestDTO = ValidateEmailRequestDTO(email = uiState.value.email, referralCode = uiState.value.referralCode)
            viewModelScope.launch {
                // Each click that passes the field checks starts its own collection in
                // viewModelScope.
                signupWithoutCardRepository.validateEmail(validateEmailRequestDTO).collect {
                    result ->
                    when(result){
                        is Resource.Error -> {
                            updateUiState { it.copy(isLoading = false, anyError = result.message) }
                        }
                        is Resource.Loading -> {
                            updateUiState { it.copy(isLoading = true) }
                        }
                        is Resource.Success -> {
                            updateUiState { it.copy(isLoading = false) }
                            // Emitting from a separate coroutine keeps a suspended emit from
                            // stalling this collector; names are trimmed here, while the email can
                            // hold no whitespace anyway.
                            viewModelScope.launch {
                                _event.emit(
                                    Event.NavigateNext(name = uiState.value.name.trim(),
                                        lastName = uiState.value.lastname.trim(),
                                        email = uiState.value.email,
                                        referralCode = uiState.value.referralCode
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    private fun onNameChanged(name: String){
        val nameError = nameFieldError(name)
        updateUiState { it.copy(name = name, nameError = nameError) }
        enableConfirmButton()
    }

    private fun onLastnameChanged(lastname: String){
        val lastnameError = lastnameFieldError(lastname)
        updateUiState { it.copy(lastname = lastname, lastnameError = lastnameError) }
        enableConfirmButton()
    }
    
    private fun onEmailChanged(email:String){
        if(!email.matches(Regex("^\\S+$")) && email.isNotEmpty()){
            return
        }
        val emailError = emailFieldError(email)

        updateUiState { it.copy(email = email, emailError = emailError) }

        enableConfirmButton()
    }

    /**
     * Derived only from the three error fields. Because they start null, typing a valid name alone
     * enables the button while the email is still empty, and validateEmail catches that.
     */
    private fun enableConfirmButton(){
        updateUiState {
            it.copy(isContinueEnabled =
                    it.emailError == null
                            && it.lastnameError == null
                            && it.nameError == null)
        }
    }

    private fun clearError() {
        updateUiState { it.copy(anyError = null) }
    }

    /**
     * Overrides the derived flag directly, and the next field change recomputes it.
     */
    private fun onEnabledBtnContinue(isEnabled: Boolean) {
        updateUiState { it.copy(isContinueEnabled = isEnabled) }
    }

    /**
     * The empty check comes first so an empty email reports Required; anything else must match
     * Android's Patterns.EMAIL_ADDRESS.
     */
    private fun emailFieldError(email: String): UiState.DataError? {
        return when {
            email.isEmpty() -> UiState.DataError.Required
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> UiState.DataError.Invalid
            else -> null
        }
    }

    /**
     * Length counts the untrimmed text. "  " gives Required and "Al" gives Invalid, but " Al" has
     * length 3 and passes, then becomes "Al" when trimmed for navigation.
     */
    private fun nameFieldError(name: String): UiState.DataError?{
        return when {
            name.isBlank() -> UiState.DataError.Required
            name.length < 3 -> UiState.DataError.Invalid
            else -> null
        }
    }

    /**
     * Applies the same blank-then-length rule as the first name, with the same untrimmed count.
     */
    private fun lastnameFieldError(lastname: String): UiState.DataError?{
        return when {
            lastname.isBlank() -> UiState.DataError.Required
            lastname.length < 3 -> UiState.DataError.Invalid
            else -> null
        }
    }

    private fun onReferralCodeChanged(referralCode: String){
        // Input longer than ten characters is ignored and the previous code kept, so an eleventh
        // typed character never reaches state.
        if (referralCode.length > 10) return
        updateUiState { it.copy(referralCode = referralCode) }
    }

    /**
     * MutableStateFlow.update may rerun the lambda when a concurrent write wins the race, so
     * lambdas passed here only copy fields.
     */
    private inline fun updateUiState(update: (UiState) -> UiState) {
        _uiState.update(update)
    }
}
