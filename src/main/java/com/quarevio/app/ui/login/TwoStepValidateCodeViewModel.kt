/*
 * Drives the second login step, where the user types a numeric code that was sent to them and then
 * validates it, asks for a new one, dials support or leaves. Route arguments seed the state with
 * the sent-code message and request id, and support config is fetched at startup. Screen input
 * arrives through onEvent, which filters code edits and toggles dialog flags. onValidateCodePress
 * and reSendCode call the login repository with the current request id. Dialog text lives in
 * alertInfo, which is filled before the matching show flag is set, and results surface through
 * fetch state, UiState and navigation events.
 */
package com.quarevio.app.ui.login

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import androidx.compose.runtime.Stable
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.login.model.TwoStepCodeRequest
import com.quarevio.app.data.login.model.TwoStepValidateCodeRequest
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.config_nav.model.ConfigInfo
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.ui.auth.navigation.AuthRoute
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel.NavigationEvent
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel.UiState
import com.quarevio.app.ui.login.TwoStepValidateCodeViewModel.ValidateCodeEvent.*
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class TwoStepValidateCodeViewModel @Inject constructor(
    private val loginRepository: LoginRepository,
    private val quarevioPreferences: QuarevioPreferences,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext
    private val applicationContext: Context,
    private val configNavRepository: ConfigNavRepository
) : BaseStateViewModel<UiState, NavigationEvent>(
    initialUiState = UiState(),
    application = applicationContext as SuperApp
) {

    /**
     * Holds the text for whichever dialog is open. It sits outside UiState, so changing it alone
     * does not emit a new state; each path assigns it before flipping a show flag so the dialog
     * reads the fresh text.
     */
    var alertInfo: AlertInfo? = null

    /**
     * Arguments of the navigation route that opened this screen, read once at construction.
     */
    private val data = savedStateHandle.toRoute<AuthRoute.ValidateCodeTwoStep>()

    init {
        // Copies the route's message and request id into state so the first resend or validate
        // call uses the id the previous screen received.
        setUiState {
            copy(
                messageSendCode = data.messageSendCode,
                requestLoginSmsId = data.requestLoginSmsId
            )
        }

        // The support phone number comes from this config, so CallSupport does nothing until this
        // load has succeeded.
        getConfigInfo()
    }

    fun onEvent(event: ValidateCodeEvent) {
        when (event) {
            is CodeChanged -> {
                // An edit that fails any check is dropped and the field keeps its previous value.
                // For example "12a" is not all digits, and "123456" has length 6, above the cap of
                // 5.
                if (TextUtils.isDigitsOnly(event.code) &&
                    !event.code.contains(".") &&
                    !event.code.contains(",") &&
                    !event.code.contains("-") &&
                    !event.code.contains(" ") &&
                    event.code.length <= MAX_CODE_LENGHT
                ) {
                    setUiState { copy(code = event.code) }
                }
            }

            is AlertdialogInfoChanged -> {
                // Stores the text only; no show flag is set here.
                alertInfo = event.alertInfo
            }

            CallSupport -> {
                onCallSupport()
            }

            is DismissDialog,
            is ConfirmDialog -> {
                // Both buttons of the one-button dialog only hide it; neither starts any action.
                setUiState { copy(showOneButtonDialog = false) }
            }

            ShowExitDialog -> {
                // The title is empty, and the dialog buttons read no and yes.
                alertInfo = AlertInfo(
                    title = "",
                    message = applicationContext.getString(R.string.two_step_exit_message_dialog),
                    textDismissButton = applicationContext.getString(R.string.no),
                    textConfirmButton = applicationContext.getString(R.string.yes)
                )
                setUiState { copy(showExitDialog = true) }
            }

            DismissExitDialog -> {
                setUiState { copy(showExitDialog = false) }
            }

            // The dialog closes first, then the Exit navigation event is pushed from a coroutine.
            ConfirmExitDialog -> {
                setUiState { copy(showExitDialog = false) }
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            }

            ShowResendCodeDialog -> {
                alertInfo = AlertInfo(
                    title = applicationContext.getString(R.string.two_step_resend_title_dialog),
                    message = applicationContext.getString(R.string.two_step_resend_message_dialog),
                    textDismissButton = applicationContext.getString(R.string.dialog_cancel),
                    textConfirmButton = applicationContext.getString(R.string.dialog_confirm)
                )

                setUiState { copy(showResendCodeDialog = true) }
            }

            ConfirmResendCodeDialog -> {
                // reSendCode sets Loading before returning and runs the request in a coroutine, so
                // the dialog closes while the request is still in flight.
                reSendCode()
                setUiState { copy(showResendCodeDialog = false) }
            }

            DismissResendCodeDialog -> {
                setUiState { copy(showResendCodeDialog = false) }
            }
        }
    }

    /**
     * Requests a new code for the current request id. On success the server's new message and id
     * replace the stored ones, so a later validation is tied to the new request.
     */
    fun reSendCode() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // Reads requestLoginSmsId at call time, which is either the route value or the id from
            // an earlier resend.
            loginRepository.twoStepRequestCode(TwoStepCodeRequest(uiState.requestLoginSmsId)).let {
                // A Success with null data only clears the loading state and shows nothing.
                if (it is DataResult.Success) {
                    setFetchState(FetchState.None())
                    it.data?.let { response ->
                        if (response.isSuccess) {
                            // The resend button is hidden after one good resend, and nothing in
                            // this class sets showResendCodeButton back to true.
                            setUiState {
                                copy(
                                    messageSendCode = response.message,
                                    requestLoginSmsId = response.requestLoginSmsId,
                                    showResendCodeButton = false
                                )
                            }
                        } else {
                            // A failure reported by the server shows its message in the one-button
                            // dialog; the empty dismiss text leaves only the accept button.
                            alertInfo = AlertInfo(
                                title = "",
                                message = response.message,
                                textDismissButton = "",
                                textConfirmButton = applicationContext.getString(R.string.accept)
                            )
                            setUiState { copy(showOneButtonDialog = true) }
                        }
                    }
                } else if (it is DataResult.Error) {
                    // Loading is cleared before the error is set.
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(it.exception.message))
                }
            }
        }
    }

    /**
     * Checks the code locally, then sends the request id, the code and the stored UUID to the
     * server.
     */
    fun onValidateCodePress() {
        // Because CodeChanged caps input at 5 digits, this check passes only for exactly 5. For
        // example "1234" has length 4, which is less than 5, so the size dialog is shown and no
        // request is sent.
        if (uiState.code.isNullOrBlank() || (uiState.code?.length ?: 0) < MAX_CODE_LENGHT) {
            alertInfo = AlertInfo(
                title = "",
                message = applicationContext.getString(R.string.two_step_code_size),
                textDismissButton = "",
                textConfirmButton = applicationContext.getString(R.string.accept)
            )
            setUiState { copy(showOneButtonDialog = true) }
            return
        }

        setFetchState(FetchState.Loading())

        // This coroutine runs on the IO dispatcher, so the state updates and the navigation push
        // below happen off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            loginRepository.twoStepValidateCode(
                twoStepvalidateCodeRequest = TwoStepValidateCodeRequest(
                    uiState.requestLoginSmsId,
                    uiState.code ?: "",
                    quarevioPreferences.UUID.orEmpty()
                )
            ).let {
                if (it is DataResult.Success) {
                    setFetchState(FetchState.None())
                    it.data?.let { response ->
                        if (response.isSuccess) {
                            // The returned token is saved as the auth header value before
                            // navigating; a successful response with no token stores null.
                            quarevioPreferences.headerAuthToken = response.token?.token
                            pushNavigationEvent(NavigationEvent.OpenWelcomeScreen)
                        } else {
                            alertInfo = AlertInfo(
                                title = "",
                                message = response.message.orEmpty(),
                                textDismissButton = "",
                                textConfirmButton = applicationContext.getString(R.string.accept)
                            )
                            // alertInfo is always replaced here, so the dialog never shows text
                            // that was set for another dialog.
                            setUiState { copy(showOneButtonDialog = true) }
                        }
                    }

                } else if (it is DataResult.Error) {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(it.exception.message))
                }
            }
        }
    }

    /**
     * On success the config is stored and Loading is cleared. On error, Loading goes straight to
     * Error, unlike the other two calls, which pass through None first.
     */
    private fun getConfigInfo() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            configNavRepository.getConfigInfo().let { result ->
                if (result is DataResult.Success) {
                    setUiState { copy(configInfo = result.data) }
                    setFetchState(FetchState.None())
                } else if (result is DataResult.Error) {
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    /**
     * Nothing is fetched here; the initial load starts from init.
     */
    override fun load() = Unit

    private fun onCallSupport() {
        // Nothing to dial until the support number has been loaded
        val phoneNumber = uiState.configInfo?.phoneNumberCDS ?: return
        val intent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null))
        // The activity is started from the application context rather than an Activity, and
        // Android requires NEW_TASK in that case.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        applicationContext.startActivity(intent)
    }

    /**
     * One-shot destinations pushed to the screen: the welcome screen after a code is accepted, or
     * leaving the flow.
     */
    sealed class NavigationEvent {
        @Stable
        object OpenWelcomeScreen : NavigationEvent()
        @Stable
        object Exit : NavigationEvent()
    }

    /**
     * Screen state. requestLoginSmsId is 0 only until init copies the route value, and code stays
     * null until the first accepted edit.
     */
    @Stable
    data class UiState(
        override val isVisible: Boolean = true,
        val code: String? = null,
        val messageSendCode: String = "",
        val requestLoginSmsId: Long = 0,
        val configInfo: ConfigInfo? = null,
        val showOneButtonDialog: Boolean = false,
        val showExitDialog: Boolean = false,
        val showResendCodeButton: Boolean = true,
        val showResendCodeDialog: Boolean = false
    ): BaseStateViewModel.UiState

    /**
     * Every user action on this screen, handled in onEvent.
     */
    sealed class ValidateCodeEvent {
        @Stable
        data class CodeChanged(val code: String) : ValidateCodeEvent()
        @Stable
        data class AlertdialogInfoChanged(val alertInfo: AlertInfo) : ValidateCodeEvent()
        @Stable
        object ConfirmDialog : ValidateCodeEvent()
        @Stable
        object DismissDialog : ValidateCodeEvent()
        @Stable
        object ShowExitDialog : ValidateCodeEvent()
        @Stable
        object ConfirmExitDialog : ValidateCodeEvent()
        @Stable
        object DismissExitDialog : ValidateCodeEvent()
        @Stable
        object ShowResendCodeDialog: ValidateCodeEvent()
        @Stable
        object ConfirmResendCodeDialog: ValidateCodeEvent()
        @Stable
        object DismissResendCodeDialog: ValidateCodeEvent()
        @Stable
        object CallSupport: ValidateCodeEvent()
    }

    /**
     * Text for one dialog. Code-size and server-error dialogs pass an empty title and an empty
     * dismiss text.
     */
    @Stable
    data class AlertInfo(
        val title: String,
        val message: String,
        val textDismissButton: String,
        val textConfirmButton: String
    )

    companion object {
        /**
         * Used as both the input cap in CodeChanged and the minimum length in onValidateCodePress,
         * so a code must have exactly this many digits.
         */
        private const val MAX_CODE_LENGHT = 5
    }
}
