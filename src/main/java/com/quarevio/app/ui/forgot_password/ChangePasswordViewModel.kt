/*
 * Holds the new-password screen state and sends the change request once both fields pass
 * validation. The UI sends events to onEvent, and each handler swaps the single MutableStateFlow
 * value for an edited copy that the UI reads through changePasswordUIState. The two validators
 * write error flags and messages into that state and return whether their field failed, so both
 * typing and submit reuse them. The request id comes from the AuthRoute.ChangePassword route
 * decoded from SavedStateHandle, and repository results drive the loading, result and error
 * fields.
 */
package com.quarevio.app.ui.forgot_password

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quarevio.app.R
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.forgot_password.model.ChangePasswordRequestDTO
import com.quarevio.app.domain.forgot_password.ForgotPasswordRepository
import com.quarevio.app.ui.auth.navigation.AuthRoute
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChangePasswordViewModel @Inject constructor(
    private val forgotPasswordRepository: ForgotPasswordRepository,
    private val resourcesProvider: CoreModule.ResourcesProvider,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /************************************************
     *                  Properties                  *
     ************************************************/

    private val data =  savedStateHandle.toRoute<AuthRoute.ChangePassword>()

    /**
     * changePasswordUIState below is a read-only view of this same flow, so reads through either
     * name see the same value.
     */
    private val _changePasswordUIState = MutableStateFlow(ChangePasswordUIState())
    val changePasswordUIState = _changePasswordUIState.asStateFlow()

    /**
     * Stays null unless saved state holds a "requestChangePassId" other than -1; the request DTO
     * takes its id from the route data instead.
     */
    var requestChangePassId: Int? = null

    init {

        // A stored -1 counts as no id, and a missing key also leaves the field null.
        savedStateHandle.get<Int>("requestChangePassId")?.let {
            if (it != -1) {
                requestChangePassId = it
            }
        }
    }

    fun onEvent(event: ChangePasswordUIEvent) {
        when (event) {
            is ChangePasswordUIEvent.OnPasswordChange -> onPasswordChange(event.passwordTxt)
            is ChangePasswordUIEvent.OnRepeatPasswordChange -> onRepeatPasswordChange(event.repeatPasswordTxt)
            is ChangePasswordUIEvent.OnChangePasswordClick -> onChangePasswordClick()
            ChangePasswordUIEvent.ClearError -> clearError()
            is ChangePasswordUIEvent.ClearState -> clearState()
            is ChangePasswordUIEvent.OnShowPassword -> onShowPassword()
            is ChangePasswordUIEvent.OnShowRepeatPassword -> onShowRepeatPassword()
        }
    }

    /**
     * Each call flips isPasswordLock, so two OnShowPassword events bring it back to its starting
     * value.
     */
    private fun onShowPassword() {
        _changePasswordUIState.value =
            changePasswordUIState.value.copy(isPasswordLock = !_changePasswordUIState.value.isPasswordLock)
    }

    private fun onShowRepeatPassword() {
        _changePasswordUIState.value =
            changePasswordUIState.value.copy(isRepeatPasswordLock = !_changePasswordUIState.value.isRepeatPasswordLock)
    }

    /**
     * Combines the route's request id with the current password and repeat text as they stand in
     * state at call time.
     */
    private fun createRequestResendCode(): ChangePasswordRequestDTO {
        return ChangePasswordRequestDTO(
            data.requestChangePassId,
            _changePasswordUIState.value.txtFieldPassword,
            _changePasswordUIState.value.txtFieldRepeatPassword
        )
    }

    /**
     * Both validators run first, so their error messages reach the screen even when no request is
     * sent.
     */
    private fun onChangePasswordClick() {
        validPasswordField()
        validRepeatPasswordField()

        // Reads the flags just written by the two calls above; if either is set, nothing is
        // launched.
        if (!_changePasswordUIState.value.passwordError && !_changePasswordUIState.value.repeatPasswordError) {
            val changePasswordDTO = createRequestResendCode()

            // Runs in viewModelScope, so collection stops when the ViewModel is cleared; Loading
            // sets isLoading, while Success stores data and Error stores its message, both
            // clearing isLoading.
            viewModelScope.launch {
                forgotPasswordRepository.changePassword(changePasswordDTO).collect { changePassword ->
                    when (changePassword) {
                        is Resource.Success -> _changePasswordUIState.value =
                            changePasswordUIState.value.copy(
                                isLoading = false,
                                changePassword = changePassword.data,
                            )
                        is Resource.Error -> _changePasswordUIState.value =
                            changePasswordUIState.value.copy(
                                anyError = changePassword.message,
                                isLoading = false
                            )
                        is Resource.Loading -> _changePasswordUIState.value =
                            changePasswordUIState.value.copy(isLoading = true)
                    }
                }
            }
        }
    }

    /**
     * Only changePassword returns to null; text, errors and loading stay as they were.
     */
    private fun clearState() {
        _changePasswordUIState.value =
            changePasswordUIState.value.copy(changePassword = null)
    }


    /**
     * The isEmpty branch matters because ^\S+$ needs at least one character, so without it
     * deleting the last character would be rejected and the field could never be emptied.
     */
    private fun onPasswordChange(passwordTxt: String) {
        // Input containing whitespace is ignored
        if (passwordTxt.matches("^\\S+$".toRegex()) || passwordTxt.isEmpty()) {

            _changePasswordUIState.value = changePasswordUIState.value.copy(
                txtFieldPassword = passwordTxt,
                passwordError = false
            )
            // The repeat field is rechecked because editing the password can break a match, e.g.
            // both "Abcdef1!", then the password becomes "Abcdef1!x".
            validPasswordField()
            validRepeatPasswordField()
            enableConfirmButton()
        }
    }

    /**
     * Applies the same filter as the password field; only the repeat check reruns, since the
     * password rules ignore this field.
     */
    private fun onRepeatPasswordChange(repeatPasswordTxt: String) {
        if (repeatPasswordTxt.matches("^\\S+$".toRegex()) || repeatPasswordTxt.isEmpty()) {
            _changePasswordUIState.value =
                changePasswordUIState.value.copy(
                    txtFieldRepeatPassword = repeatPasswordTxt,
                    repeatPasswordError = false
                )
            validRepeatPasswordField()
            enableConfirmButton()
        }
    }

    /************************************************
     *                Private Functions             *
     ************************************************/

    private fun enableConfirmButton() {
        // The button is enabled only when both validators return false, and each call also
        // rewrites its field's error flag and text.
        val changePasswordButton = !validPasswordField() && !validRepeatPasswordField()
        _changePasswordUIState.value =
            changePasswordUIState.value.copy(isContinueEnabled = changePasswordButton)
    }

    private fun clearError() {
        _changePasswordUIState.value =
            changePasswordUIState.value.copy(anyError = null)
    }

    /**
     * Returns true on failure: at least 8 characters, an A-Z letter, one of $%#!=._&@+*- and a
     * digit are needed, so "Abcdef1!" passes while "abcdef1!" fails.
     */
    private fun validPasswordField(): Boolean {
        var error = false
        var passwordMessage = ""
        val checkPassword = _changePasswordUIState.value.txtFieldPassword
        if (checkPassword.length < 8 || !checkPassword.matches(".*[A-Z].*".toRegex()) ||
            !checkPassword.matches(".*[\$%#!=._&@+*-].*".toRegex()) || !checkPassword.matches(
                ".*[0-9].*".toRegex()
            )
        ) {
            error = true
            passwordMessage = resourcesProvider.getString(R.string.password_error)
        }
        // Runs after the rule test so that an empty field, which also fails the length rule, shows
        // the empty message instead.
        if (checkPassword.isEmpty()) {
            error = true
            passwordMessage = resourcesProvider.getString(R.string.password_empty_error)
        }
        _changePasswordUIState.value = changePasswordUIState.value.copy(
            passwordError = error, passwordErrorText = passwordMessage
        )

        return error
    }

    private fun validRepeatPasswordField(): Boolean {
        var error = false
        var repeatPasswordMessage = ""
        if (_changePasswordUIState.value.txtFieldRepeatPassword.isEmpty()) {
            repeatPasswordMessage =
                resourcesProvider.getString(R.string.repeat_password_empty_error)
            error = true
        } else if (!_changePasswordUIState.value.txtFieldRepeatPassword.equals(
                _changePasswordUIState.value.txtFieldPassword,
                ignoreCase = false
            )
        ) {
            // The comparison is case-sensitive, so "Abcdef1!" and "abcdef1!" count as different.
            repeatPasswordMessage =
                resourcesProvider.getString(R.string.repeat_password_match_error)
            error = true
        }
        _changePasswordUIState.value = changePasswordUIState.value.copy(
            repeatPasswordError = error,
            repeatPasswordErrorText = repeatPasswordMessage
        )
        return error
    }
}
