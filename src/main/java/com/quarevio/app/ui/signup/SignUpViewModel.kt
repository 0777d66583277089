/*
 * Collects the sign-up answers from several screens into one immutable state, then builds either a
 * pre-registration request or a login request from it. Each setter replaces one field through an
 * atomic update, so the steps may be filled in any order. onCreateAccountClick needs all five
 * fields set, while onLogin needs only the phone. Both requests collect a Resource flow from the
 * repository: Loading sets isLoading, and Error or Success clears it before a one-time Event is
 * emitted. A successful login stores the returned token in preferences before LoginSuccess goes
 * out.
 */
package com.quarevio.app.ui.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.create_account_whitout_card.model.PreRegisterRequestDTO
import com.quarevio.app.data.create_account_whitout_card.model.RegisterLoginRequestDTO
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import com.quarevio.app.ui.components.provider.formatUtc
import java.time.format.DateTimeFormatter
import java.util.Locale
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
class SignUpViewModel @Inject constructor(
    private val signupWithoutCardRepository: SignupWithoutCardRepository,
    private val prefs: QuarevioPreferences
) : ViewModel() {

    /**
     * Formats the birthday for the server as two-digit month, two-digit day and four-digit year,
     * joined by hyphens, using the device's default locale.
     */
    private val serverDateFormatter = DateTimeFormatter.ofPattern("MM-dd-yyyy", Locale.getDefault())

    /**
     * Data collected over the sign-up steps and sent to the API when the account is created.
     */
    data class SharedDataState(
        val phone: Phone? = null,
        val email: Email? = null,
        val password: Password? = null,
        val birthday: Birthday? = null,
        val terms: Terms? = null,
    ) {
        data class Phone(
            val phoneNumber: String,
            val areaCodeId: Int,
            val countryId: Int
        )

        data class Email(
            val name: String,
            val lastName: String,
            val email: String,
            val referralCode: String
        )

        /**
         * @param value is the birthday as a UTC timestamp
         */
        data class Birthday(val value: Long?)
        data class Password(val value: String)
        data class Terms(
            val isEnableTerms: Boolean,
            val isEnablePromotions: Boolean,
        )
    }

    /**
     * Starts with every step null and is read as a snapshot when a request is built.
     */
    private val _sharedDataState = MutableStateFlow(SharedDataState())
    val sharedDataState: StateFlow<SharedDataState> = _sharedDataState.asStateFlow()

    /**
     * Passing null clears the step, which makes a later onCreateAccountClick emit SignUpError.
     */
    fun setPhone(phone: SharedDataState.Phone?) {
        _sharedDataState.update { it.copy(phone = phone) }
    }

    fun setEmail(email: SharedDataState.Email?) {
        _sharedDataState.update { it.copy(email = email) }
    }

    fun setBirthday(birthday: SharedDataState.Birthday?) {
        _sharedDataState.update { it.copy(birthday = birthday) }
    }

    fun setPassword(password: SharedDataState.Password?) {
        _sharedDataState.update { it.copy(password = password) }
    }

    fun setTerms(terms: SharedDataState.Terms?) {
        _sharedDataState.update { it.copy(terms = terms) }
    }

    /**
     * isLoading stays true from a request's Loading result until its Error or Success result
     * arrives.
     */
    data class UiState(
        val isLoading: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Event triggered by an action or some processing.
     * Usually for trigger some event one-time
     * */
    sealed interface Event {
        data class PreRegisterSuccess(
            val preRegisterId: Int,
            val message: String
        ) : Event
        data object LoginSuccess : Event
        /**
         * @param message is an optional message that can be obtained from the server
         * */
        data class SignUpError(val message: String? = null) : Event
    }

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped, and a
     * collector that subscribes later never sees it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun onCreateAccountClick() {
        // The state is read once here, so setter calls made after this point do not change the
        // request already being sent.
        with(sharedDataState.value) {
            // every step must be filled in
            if (phone == null || email == null || password == null || birthday == null || terms == null) {
                // Validation failures carry no message, so the UI gets SignUpError with a null
                // message.
                emitEvent(Event.SignUpError())
                return
            }

            // Arguments are positional, so their order must match the DTO constructor. A plus sign
            // in either name becomes a space, so "Ana+Maria" is sent as "Ana Maria". A Birthday
            // whose value is null is sent as an empty string, and a missing stored UUID is also
            // sent as an empty string.
            val requestDTO = PreRegisterRequestDTO(
                email.name.replace('+', ' '),
                email.lastName.replace('+', ' '),
                birthday.value?.let { serverDateFormatter.formatUtc(it) } ?: "",
                email.email,
                phone.areaCodeId,
                phone.phoneNumber,
                password.value,
                terms.isEnablePromotions,
                terms.isEnableTerms,
                email.referralCode,
                1,
                phone.countryId,
                prefs.getUUID().orEmpty()
            )

            // The request runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                signupWithoutCardRepository.preRegister(requestDTO).collect { res ->
                    when (res) {
                        is Resource.Loading -> updateUiState { copy(isLoading = true) }
                        is Resource.Error -> {
                            updateUiState { copy(isLoading = false) }
                            emitEvent(Event.SignUpError(res.message))
                        }

                        is Resource.Success -> {
                            updateUiState { copy(isLoading = false) }
                            viewModelScope.launch {
                                emitEvent(
                                    Event.PreRegisterSuccess(
                                        preRegisterId = res.data.preRegistroAfiliadoId,
                                        message = res.data.mensaje
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only the phone step is checked, so this can run even if the other steps were never set.
     */
    fun onLogin() {
        val phone = sharedDataState.value.phone
        if (phone == null) {
            emitEvent(Event.SignUpError())
            return
        }

        // The phone number is sent as the loyalty account, the stored UUID as the device
        // identifier (empty if none is stored), and the area code id as ladaId.
        val requestDTO = RegisterLoginRequestDTO(
            loyaltyAccount = phone.phoneNumber,
            macAddress = prefs.getUUID().orEmpty(),
            ladaId = phone.areaCodeId
        )
        viewModelScope.launch {
            signupWithoutCardRepository.registerLogin(requestDTO).collect { result ->
                when (result) {
                    is Resource.Loading -> updateUiState { copy(isLoading = true) }
                    is Resource.Error -> {
                        updateUiState { copy(isLoading = false) }
                        emitEvent(Event.SignUpError(result.message))
                    }

                    is Resource.Success -> {
                        // The token is saved before LoginSuccess is emitted, so anything reacting
                        // to that event can already find it in preferences.
                        prefs.setHeaderAuthToken(result.data.token)
                        updateUiState { copy(isLoading = false) }
                        emitEvent(Event.LoginSuccess)
                    }
                }
            }
        }
    }

    /**
     * Each emission runs in its own coroutine, so callers never suspend, even inside a flow
     * collector.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch { _event.emit(event) }
    }

    /**
     * The block is called with the current UiState as its receiver, so callers can write
     * copy(isLoading = ...) directly, and the value it returns becomes the new state.
     */
    private fun updateUiState(block: UiState.() -> UiState) {
        _uiState.value = uiState.value.block()
    }
}
