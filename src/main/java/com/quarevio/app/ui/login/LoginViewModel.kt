/*
 * Holds the login screen's state and turns UI actions into state changes and one-shot events. The
 * UI sends an Action to onAction, which edits the form held in UiState.content as Content.Data,
 * runs the matching validator and may emit an Event. On submit, the form is checked for the chosen
 * login option, content switches to Loading, and the repository is called in viewModelScope. When
 * the call finishes, the form captured before the request is restored. Area codes load once at
 * construction, and every form update is dropped while content is not Data.
 */
package com.quarevio.app.ui.login

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.login.model.LoginRequest
import com.quarevio.app.domain.create_account_without_card.model.Country
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.domain.login.model.AreaCode
import com.quarevio.app.domain.login.use_case.ValidateEmail
import com.quarevio.app.ui.login.LoginViewModel.UiState.Content
import com.quarevio.app.ui.login.LoginViewModel.UiState.Dialog
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * validateEmail checks the email, loginRepository supplies area codes and performs the login, and
 * quarevioPreferences provides the device uuid and stores the auth token. applicationContext is
 * passed only to validateEmail.execute.
 */
@HiltViewModel
class LoginViewModel @Inject constructor(
    private val validateEmail: ValidateEmail,
    private val loginRepository: LoginRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context,
) : ViewModel() {
    private companion object {
        /**
         * Default areaCode of every new Data, including the one built when onLoginOptionSelected
         * resets the form.
         */
        val AREA_CODE_DEFAULT = AreaCode(1, "+52", "México", "")
    }

    /**
     * Only this ViewModel writes the state; the UI observes the read-only uiState view.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Default MutableSharedFlow settings: no replay, so an event emitted while nothing collects is
     * not delivered later.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * The dialog is kept apart from content, so it can be set or cleared while content is Loading.
     */
    data class UiState(
        val dialog: Dialog? = null,
        val content: Content = Content.Data(),
    ) {
        // Content is Loading only between submitData's start and the end of the login request;
        // otherwise it is Data.
        sealed interface Content {
            data object Loading : Content

            /**
             * The whole editable form, replaced only through copy. An error field of null means
             * that field passed its last validation. Only emailError, phoneNumError,
             * loyaltyAccountError and passwordError affect submission.
             */
            data class Data(
                val email: String = "",
                val emailError: DataError? = null,
                val password: String = "",
                val passwordError: DataError? = null,
                val repeatedPassword: String = "",
                val repeatedPasswordError: String? = null,
                val acceptedTerms: Boolean = false,
                val expanded: Boolean = false,
                val countryList: List<Country> = emptyList(),
                val countrySelected: Country? = null,
                val anyError: String? = null,
                val phoneNumber: String = "",
                val phoneNumError: DataError? = null,
                val countryError: Boolean = false,
                val countryErrorText: String = "",
                val areaCode: AreaCode = AREA_CODE_DEFAULT,
                val areaCodeList: List<AreaCode> = emptyList(),
                val isContinueEnabled: Boolean = false,
                val loyaltyAccount: String = "",
                val loyaltyAccountError: DataError? = null,
                val expandedLoginOptions: Boolean = false,
                val loginOptionSelected: LoginOption = LoginOption.EMAIL,
                val loginOptionError: Boolean = false,
            ) : Content {
                /**
                 * Picks which identifier field is validated, checked and sent as the login
                 * identifier.
                 */
                enum class LoginOption {
                    PHONE,
                    EMAIL,
                    LOYALTY,
                }

                /**
                 * Required marks an empty or blank field, and Invalid a malformed one. Only the
                 * email validator fills in a message.
                 */
                sealed interface DataError {
                    val message: String?

                    data class Required(
                        override val message: String? = null,
                    ) : DataError

                    data class Invalid(override val message: String? = null) : DataError
                }
            }
        }

        // ShowMissingData is shown when the login response flags missing data, and
        // ConfirmDialogButton clears it.
        sealed interface Dialog {
            data class ShowMissingData(
                val message: String,
            ) : Dialog
        }
    }

    /**
     * Starts the area-code request as soon as the ViewModel is created.
     */
    init {
        getAreaCodes()
    }

    /**
     * Returns null while content is Loading, so the callers that use it return early and do
     * nothing during a request.
     */
    private fun getDataState() = _uiState.value.content as? Content.Data

    /**
     * Every UI input arrives here. Each branch updates state synchronously before it emits any
     * event.
     */
    fun onAction(event: Action) {
        when (event) {
            is Action.EmailChanged -> {
                updateDataState { it.copy(email = event.email) }
                validateEmailField()
            }

            is Action.PasswordChanged -> {
                updateDataState { it.copy(password = event.password) }
                validatePasswordField()
            }

            is Action.Submit -> {
                // Validation must run first so the error fields reflect the latest input;
                // submitData's isValidLoginFields check reads those errors.
                validateLoginFields()
                submitData()
            }

            is Action.ConfirmDialogButton -> {
                updateDialogState { null }
            }

            is Action.OnAreaCodeChanged -> {
                onAreaCodeChanged(event.areaCode)
            }

            is Action.OnPhoneNumberChanged -> {
                onPhoneNumberChanged(event.phoneNumber)
            }

            is Action.ClearError -> {
                clearError()
            }

            is Action.OnExpandedChange -> {
                onExpandedChange()
            }

            is Action.OnDismissExpanded -> {
                onDismissExpanded()
            }

            is Action.OnLoyaltyAccountChanged -> {
                validateLoyaltyAccount(event.loyaltyAccount)
            }

            is Action.OnLoginOptionSelected -> {
                onLoginOptionSelected(event.loginOption)
            }

            is Action.NavigateBack -> {
                emitEvent(Event.NavigateBack)
            }

            is Action.OnForgotPasswordClick -> {
                emitEvent(Event.NavigateForgotPasswordScreen)
            }

            // The language and info icons report their taps; nothing in the app acts on them.
            is Action.OnLanguageClick, is Action.OnInfoClick -> Unit
        }
    }

    /**
     * Examples: "55 12" fails the no-whitespace rule, "55a1" fails the digit rule, and "" is
     * accepted and then flagged Required. If the stored value already has 10 digits, "55123456789"
     * is rejected, while deleting down to "551234567" is allowed.
     */
    private fun onPhoneNumberChanged(phoneNumber: String) {
        getDataState()?.let { dataState ->
            // Accept only digits without whitespace, and no further input once 10 digits are entered
            if (
                !phoneNumber.matches(Regex("^\\S+$")) && phoneNumber.isNotEmpty() ||
                dataState.phoneNumber.length == 10 && phoneNumber.length >= 10 ||
                !phoneNumber.matches(Regex("[0-9\\s]*"))
            ) {
                return
            }

            updateDataState { it.copy(phoneNumber = phoneNumber) }
            validatePhoneField()
        }
    }

    /**
     * Only the identifier for the selected option is validated, and the password always is. Errors
     * on the other options' fields stay as they were.
     */
    private fun validateLoginFields() {
        val dataState = getDataState() ?: return
        when (dataState.loginOptionSelected) {
            Content.Data.LoginOption.EMAIL -> validateEmailField()
            Content.Data.LoginOption.PHONE -> validatePhoneField()
            Content.Data.LoginOption.LOYALTY -> validateLoyaltyAccount(dataState.loyaltyAccount)
        }
        validatePasswordField()
    }

    /**
     * Invoked on every email keystroke and on submit. The result's successful flag and
     * errorMessage decide the error.
     */
    private fun validateEmailField() {
        val dataState = getDataState() ?: return
        val result = validateEmail.execute(dataState.email, applicationContext)

        if (!result.successful) {
            updateDataState {
                it.copy(
                    emailError = Content.Data.DataError.Invalid(
                        message = result.errorMessage,
                    ),
                )
            }
            return
        }

        updateDataState { it.copy(emailError = null) }
        // A valid email emits SuccessValidation on each change, not only on submit.
        emitEvent(Event.SuccessValidation)
    }

    /**
     * Examples: "" gives Required and "55123" gives Invalid. "5512345678" clears the error and
     * emits SuccessValidation.
     */
    private fun validatePhoneField() {
        getDataState()?.let { dataState ->
            val error = when {
                dataState.phoneNumber.isEmpty() -> Content.Data.DataError.Required()
                dataState.phoneNumber.length < 10 -> Content.Data.DataError.Invalid()
                else -> null
            }
            updateDataState { it.copy(phoneNumError = error) }

            if (error == null) {
                emitEvent(Event.SuccessValidation)
            }
        }
    }

    /**
     * Only emptiness is checked; any non-empty password clears passwordError.
     */
    private fun validatePasswordField() {
        val dataState = getDataState() ?: return
        val error = if (dataState.password.isEmpty()) {
            Content.Data.DataError.Required()
        } else {
            null
        }

        updateDataState { it.copy(passwordError = error) }
    }

    /**
     * Returns false while content is Loading, which blocks a second submission during a request.
     */
    private fun isValidLoginFields(): Boolean {
        val dataState = getDataState() ?: return false

        val isValidLogin = when (dataState.loginOptionSelected) {
            Content.Data.LoginOption.PHONE ->
                dataState.phoneNumError == null

            Content.Data.LoginOption.EMAIL ->
                dataState.emailError == null

            Content.Data.LoginOption.LOYALTY ->
                dataState.loyaltyAccountError == null
        }

        val isValidPassword = dataState.passwordError == null

        return isValidLogin && isValidPassword
    }

    /**
     * dataState is captured before Loading replaces the form. Each result branch puts that same
     * snapshot back, so the fields, including the password, reappear unchanged.
     */
    private fun submitData() {
        val dataState = getDataState() ?: return

        if (!isValidLoginFields()) return

        emitEvent(Event.SuccessValidation)
        // From here until the snapshot is restored, every updateDataState call has no effect, so
        // typing during the request is discarded.
        updateContentState { Content.Loading }

        // For PHONE, the code of the selected areaCode is prefixed: "+52" plus "5512345678" gives
        // "+525512345678". Whatever the option, the value is sent in the LoyaltyAccount field.
        val email = when (dataState.loginOptionSelected) {
            Content.Data.LoginOption.EMAIL -> dataState.email
            Content.Data.LoginOption.PHONE -> dataState.areaCode.code + dataState.phoneNumber
            Content.Data.LoginOption.LOYALTY -> dataState.loyaltyAccount
        }

        viewModelScope.launch {
            // When the stored uuid is null, MacAddress is sent as an empty string.
            val result = loginRepository.fetchLogin(
                loginRequest = LoginRequest(
                    LoyaltyAccount = email,
                    MacAddress = quarevioPreferences.uuid.orEmpty(),
                    Secret = dataState.password,
                    TokenValue = null,
                ),
            )

            when (result) {
                is DataResult.Success -> {
                    // A success with no body is reported as Generic; this branch and the two below
                    // restore dataState before returning.
                    val login = result.data ?: run {
                        emitEvent(Event.Error(Event.Error.LoginError.Generic))
                        updateContentState { dataState }
                        return@launch
                    }

                    // A response flagging missing data shows the dialog with messageSendCode, or
                    // an empty text when that is null, and neither navigates nor stores a token.
                    if (login.missingDataLogin) {
                        updateDialogState {
                            Dialog.ShowMissingData(
                                message = login.messageSendCode.orEmpty(),
                            )
                        }
                        updateContentState { dataState }
                        return@launch
                    }

                    // Two-step logins pass requestLoginSmsId to the code screen without storing
                    // the token.
                    if (login.isTwoStep) {
                        emitEvent(
                            Event.NavigateTwoStepValidateCodeScreen(
                                requestLoginSmsId = login.requestLoginSmsId,
                                messageSendCode = login.messageSendCode.orEmpty(),
                            ),
                        )
                        updateContentState { dataState }
                        return@launch
                    }

                    // Only a completed one-step login stores the token, and it is stored before
                    // the welcome navigation is emitted.
                    quarevioPreferences.headerAuthToken = login.token
                    emitEvent(Event.NavigateWelcomeScreen)
                    updateContentState { dataState }
                }

                is DataResult.Error -> {
                    // Any repository error is reported as LoginFailed, whatever its cause.
                    emitEvent(Event.Error(Event.Error.LoginError.LoginFailed))
                    updateContentState { dataState }
                }
            }
        }
    }

    private fun onAreaCodeChanged(areaCode: AreaCode) {
        updateDataState { it.copy(areaCode = areaCode) }
    }

    private fun clearError() {
        updateDataState { it.copy(anyError = null) }
    }

    private fun onExpandedChange() {
        getDataState()?.let { dataState ->
            if (dataState.areaCodeList.isNotEmpty()) {
                // The toggle works only when areaCodeList is non-empty; otherwise expanded keeps
                // its value.
                updateDataState { it.copy(expanded = !dataState.expanded) }
            }
        }
    }

    private fun onDismissExpanded() {
        updateDataState { it.copy(expanded = false) }
    }

    /**
     * Runs once, from init. Like any updateDataState call, its result is dropped if content is
     * Loading when it arrives.
     */
    private fun getAreaCodes() {
        viewModelScope.launch {
            when (val areasCodes = loginRepository.fetchAreaCodes()) {
                is DataResult.Success -> {
                    // A success with no data leaves an empty list, which keeps onExpandedChange
                    // from opening the dropdown.
                    updateDataState { it.copy(areaCodeList = areasCodes.data ?: emptyList()) }
                }

                is DataResult.Error -> updateDataState {
                    // The error's localizedMessage is stored in anyError, and ClearError resets it
                    // to null.
                    it.copy(anyError = areasCodes.exception.localizedMessage)
                }
            }
        }
    }

    /**
     * Handles both typing and the submit check. Input longer than 14 characters is ignored
     * entirely, so the stored value and its error stay unchanged. Examples: "   " gives Required
     * and "1234" gives Invalid, while fourteen digits clear the error and emit SuccessValidation.
     */
    private fun validateLoyaltyAccount(loyaltyAccount: String) {
        if (loyaltyAccount.length > 14) return
        updateDataState { it.copy(loyaltyAccount = loyaltyAccount) }

        val error = when {
            loyaltyAccount.isBlank() -> Content.Data.DataError.Required()
            !isLoyaltyAccount(loyaltyAccount) -> Content.Data.DataError.Invalid()
            else -> {
                emitEvent(Event.SuccessValidation)
                null
            }
        }

        updateDataState { it.copy(loyaltyAccountError = error) }
    }

    /**
     * Matches only strings of exactly 14 decimal digits.
     */
    private fun isLoyaltyAccount(phoneNumber: String): Boolean {
        return Regex("^\\d{14}$").matches(phoneNumber)
    }

    /**
     * Selecting an option, even the one already chosen, discards all typed input and errors. Only
     * areaCodeList survives the reset.
     */
    private fun onLoginOptionSelected(loginOption: Content.Data.LoginOption) {
        getDataState()?.let { dataState ->
            val previousLoginOption = dataState.loginOptionSelected

            // Reset the form, keeping only the loaded area codes
            updateDataState {
                // Every field except areaCodeList and the chosen option goes back to its default,
                // including areaCode and all errors.
                Content.Data(areaCodeList = dataState.areaCodeList, loginOptionSelected = loginOption)
            }
            if (loginOption != previousLoginOption) {
                updateDataState { it.copy(loginOptionSelected = loginOption) }
            }
        }
    }

    /**
     * Operates on the dialog alone, so it works whether content is Data or Loading.
     */
    private fun updateDialogState(update: (Dialog?) -> Dialog?) {
        _uiState.update { model ->
            model.copy(dialog = update(model.dialog))
        }
    }

    /**
     * Replaces content as a whole. Both the switch to Loading and the restore of the snapshot go
     * through here.
     */
    private fun updateContentState(update: (Content) -> Content) {
        _uiState.update { it.copy(content = update(it.content)) }
    }

    /**
     * Applied atomically through StateFlow.update. If content is not Data, the model is returned
     * unchanged and the lambda never runs.
     */
    private fun updateDataState(update: (Content.Data) -> Content.Data) {
        _uiState.update { model ->
            val currentState = model.content as? Content.Data ?: return@update model
            val updatedState = update(currentState)
            model.copy(content = updatedState)
        }
    }

    /**
     * Each event is emitted in its own viewModelScope coroutine, so callers never suspend.
     */
    private fun emitEvent(event: Event) = viewModelScope.launch { _event.emit(event) }

    /**
     * Inputs from the UI, each handled by one branch of onAction.
     */
    sealed interface Action {
        data class EmailChanged(val email: String) : Action

        data class PasswordChanged(val password: String) : Action

        object Submit : Action

        object ConfirmDialogButton : Action

        data class OnAreaCodeChanged(val areaCode: AreaCode) : Action

        data class OnPhoneNumberChanged(val phoneNumber: String) : Action

        object ClearError : Action

        object OnExpandedChange : Action

        object OnDismissExpanded : Action

        data class OnLoyaltyAccountChanged(val loyaltyAccount: String) : Action

        data class OnLoginOptionSelected(val loginOption: Content.Data.LoginOption) : Action

        object NavigateBack : Action

        object OnForgotPasswordClick : Action

        object OnLanguageClick : Action

        object OnInfoClick : Action
    }

    /**
     * One-shot outputs for navigation and feedback, delivered through the event flow rather than
     * kept in uiState.
     */
    sealed interface Event {
        object NavigateBack : Event

        data object SuccessValidation : Event

        data object NavigateWelcomeScreen : Event

        object NavigateForgotPasswordScreen : Event

        data class NavigateTwoStepValidateCodeScreen(
            val requestLoginSmsId: Long,
            val messageSendCode: String,
        ) : Event

        /**
         * Generic marks a successful response without a body, and LoginFailed marks a repository
         * error.
         */
        data class Error(val type: LoginError) : Event {
            enum class LoginError {
                Generic,
                LoginFailed,
            }
        }
    }
}
