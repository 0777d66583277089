/*
 * Backs the signup step where the user sets a password and repeats it. It holds both fields and
 * their error flags in one immutable UiState behind a StateFlow, and sends one-shot navigation
 * through a SharedFlow. The UI passes Actions to onAction, which hands each one to a private
 * handler that copies the state and replaces it. The two validators write their error flag and
 * text into the state and also return that flag, so every call to them changes what the UI shows.
 */
package com.quarevio.app.ui.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.di.CoreModule
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class SignupPasswordViewModel @Inject constructor(
    private val resourcesProvider: CoreModule.ResourcesProvider

) : ViewModel(){
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()
    /**
     * Created with no replay or buffer, so emit waits for current collectors, and an event emitted
     * while nothing collects is dropped rather than queued.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Each handler replaces this whole object with a modified copy, so collectors of uiState
     * always see a complete snapshot.
     */
    data class UiState(
        val txtFieldPassword: String = "",
        val txtFieldRepeatPassword: String = "",
        val isContinueEnabled: Boolean = false,
        val isShowedDatePicker: Boolean = false,
        val isLoading: Boolean = false,
        val date: String = "",
        val anyError: String? = null,
        val isInternetEnabled: Boolean = false,
        val isSkipStep: Boolean = false,
        val isPasswordLock: Boolean = false,
        val isRepeatPasswordLock: Boolean = false,
        val passwordError: Boolean = false,
        val repeatPasswordError: Boolean = false,
        val passwordErrorText: String = "",
        val repeatPasswordErrorText: String = ""
    )

    sealed interface Action {
        data class OnEnabledBtnContinue(val enabled: Boolean) : Action
        object OnShowPassword : Action
        object OnShowRepeatPassword : Action
        object ClearError : Action
        object OnSetPasswordClick : Action
        data class OnPasswordChange(val passwordTxt: String) : Action
        data class OnRepeatPasswordChange(val repeatPasswordTxt: String) : Action
        object OnPrivacyNoticeClick : Action

    }

    sealed interface Event {
        data object NavigateNext : Event
        data object NavigatePrivacyNotice : Event
    }

    /**
     * This is the single entry point for UI input; the when covers every Action subtype.
     */
    fun onAction(event: Action) {
        when (event) {
            is Action.OnEnabledBtnContinue -> onEnabledBtnContinue(event.enabled)
            Action.ClearError -> clearError()
            Action.OnSetPasswordClick -> onChangePasswordClick()
            is Action.OnPasswordChange -> onPasswordChange(event.passwordTxt)
            is Action.OnRepeatPasswordChange -> onRepeatPasswordChange(event.repeatPasswordTxt)
            Action.OnShowPassword -> onShowPassword()
            Action.OnShowRepeatPassword -> onShowRepeatPassword()
            // emit suspends, so it runs in a coroutine tied to the ViewModel's lifetime.
            Action.OnPrivacyNoticeClick -> viewModelScope.launch {
                _event.emit(Event.NavigatePrivacyNotice)
            }
        }
    }

    private fun onShowPassword() {
        _uiState.value = _uiState.value.copy(isPasswordLock = !_uiState.value.isPasswordLock)
    }

    private fun onShowRepeatPassword() {
        _uiState.value = _uiState.value.copy(isRepeatPasswordLock = !_uiState.value.isRepeatPasswordLock)
    }

    private fun clearError(){
        _uiState.value = _uiState.value.copy(anyError = null)
    }

    private fun onEnabledBtnContinue(isEnabled: Boolean){
        _uiState.value = _uiState.value.copy(isContinueEnabled = isEnabled)
    }

    /**
     * Both validators run first so that the error flags reflect the current text, even if the user
     * never typed into a field.
     */
    private fun onChangePasswordClick() {
        validPasswordField()
        validRepeatPasswordField()
        if (!_uiState.value.passwordError && !_uiState.value.repeatPasswordError) {
            viewModelScope.launch {
                _event.emit(Event.NavigateNext)
            }
        }
    }

    private fun onPasswordChange(passwordTxt: String){
        // Non-empty input is dropped when it is longer than 20 characters or contains a character
        // outside the allowed set, so the field keeps its previous text; for example "abc~" is
        // ignored. Empty input always passes, so the field can be cleared.
        if(passwordTxt.length > 0
            && !passwordTxt.matches(Regex("^[a-zA-Z0-9-%#!$=._&@+*]{0,20}\$")))
            return
        _uiState.value = _uiState.value.copy(txtFieldPassword = passwordTxt, passwordError = false)

        // The repeat field is checked again because whether it matches depends on the password
        // that just changed.
        validPasswordField()
        validRepeatPasswordField()
        enableConfirmButton()
    }

    private fun onRepeatPasswordChange(repeatPasswordTxt: String){
        if(repeatPasswordTxt.length > 0
            && !repeatPasswordTxt.matches(Regex("^[a-zA-Z0-9-%#!$=._&@+*]{0,20}\$")))
            return
        _uiState.value = _uiState.value.copy(txtFieldRepeatPassword = repeatPasswordTxt, repeatPasswordError = false)

        validRepeatPasswordField()
        enableConfirmButton()
    }

    /**
     * This calls both validators again, so the error texts update on every keystroke, and Continue
     * is enabled only when neither one reports an error.
     */
    private fun enableConfirmButton(){
        _uiState.value = _uiState.value.copy(isContinueEnabled = !validPasswordField() &&
                !validRepeatPasswordField())
    }


    /**
     * Returns true on error. The password needs at least 8 characters, an uppercase letter, one of
     * the listed symbols and a digit; lowercase letters are not required. For example "Abcdefg1"
     * fails the symbol check and "Abcdef1!" passes.
     */
    private fun validPasswordField() : Boolean {
        var isError = false
        var errorMsg = ""
        if (_uiState.value.txtFieldPassword.isEmpty() || _uiState.value.txtFieldPassword.length < 8) {
            errorMsg = resourcesProvider.getString(R.string.password_error)
            isError = true
        }
        else if (!_uiState.value.txtFieldPassword.matches(Regex(".*[A-Z].*"))) {
            errorMsg = resourcesProvider.getString(R.string.password_error)
            isError = true
        }
        else if (!_uiState.value.txtFieldPassword.matches(Regex(".*[\$%#!=._&@+*-].*"))) {
            errorMsg = resourcesProvider.getString(R.string.password_error)
            isError = true
        }
        else if (!_uiState.value.txtFieldPassword.matches(Regex(".*[0-9].*"))) {
            errorMsg = resourcesProvider.getString(R.string.password_error)
            isError = true
        }
        // This check runs after the chain so that an empty field shows the empty-field message
        // instead of the generic one.
        if (_uiState.value.txtFieldPassword.isEmpty()) {
            errorMsg = resourcesProvider.getString(R.string.password_empty_error)
            isError = true
        }
        _uiState.value = _uiState.value.copy(passwordError = isError, passwordErrorText = errorMsg)
        return isError
    }

    /**
     * Returns true on error. An empty repeat field is reported before a mismatch, so only one
     * message shows at a time.
     */
    private fun validRepeatPasswordField() : Boolean {
        var isError = false
        var errorMsg = ""
        if (_uiState.value.txtFieldRepeatPassword.isEmpty()){
            errorMsg = resourcesProvider.getString(R.string.repeat_password_empty_error)
            isError = true
        }
        else if (_uiState.value.txtFieldRepeatPassword != _uiState.value.txtFieldPassword) {
            errorMsg = resourcesProvider.getString(R.string.repeat_password_match_error)
            isError = true
        }
        _uiState.value = _uiState.value.copy(repeatPasswordError = isError, repeatPasswordErrorText = errorMsg)
        return isError
    }

}
