/*
 * Drives the phone step of a signup flow. The user picks an area code and types a phone number,
 * and the server returns the matching countries; one country must be selected before continuing.
 * The screen sends every input through onAction, which updates a single immutable UiState held in
 * a StateFlow, while one-off navigation goes out through a separate SharedFlow. On creation the
 * view model loads area codes, reads the last known location when fine-location permission is
 * already granted, and starts watching state so the continue button follows number length and
 * country selection. Coordinates gathered early are later sent with the country validation
 * request.
 */
package com.quarevio.app.ui.signup

import dagger.hilt.android.lifecycle.HiltViewModel
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.create_account_whitout_card.model.ValidateCountriesRequestDTO
import com.quarevio.app.domain.create_account_without_card.SignupWithoutCardRepository
import com.quarevio.app.domain.create_account_without_card.model.Country
import com.quarevio.app.domain.login.LoginRepository
import com.quarevio.app.domain.login.model.AreaCode
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

@HiltViewModel
class SignupPhoneViewModel @Inject constructor(
    private val signupWithoutCardRepository: SignupWithoutCardRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val loginRepository: LoginRepository,
    private val resourcesProvider: CoreModule.ResourcesProvider,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Passed to getDeviceLocation from init; nothing else reads it.
     */
    private var fusedLocationClient: FusedLocationProviderClient =
        LocationServices.getFusedLocationProviderClient(context)

    /**
     * Checked once at construction, so granting permission later does not trigger a location read
     * in this instance.
     */
    private val permissionGranted = (context.checkSelfPermission(
        Manifest.permission.ACCESS_FINE_LOCATION,
    ) == PackageManager.PERMISSION_GRANTED)

    sealed interface Action {
        data class OnAreaCodeChanged(val areaCode: AreaCode) : Action
        data class OnPhoneNumberChanged(val phoneNumber: String) : Action
        object ClearError : Action
        object OnExpandedChange : Action
        object OnDismissExpanded : Action
        data class OnCountrySelected(val country: Country) : Action
        object OnValidateCountryAndPhoneNumber : Action
        object OnValidateInternet : Action
        data object OnContinueClick : Action
        data object OnPrivacyNoticeClick : Action
    }

    /**
     * Navigation is kept apart from UiState so that recollecting state does not repeat it.
     */
    sealed interface Event {
        data object NavigateNext : Event
        data object NavigatePrivacyNotice : Event
    }

    fun onAction(action: Action) {
        when (action) {
            is Action.OnAreaCodeChanged -> onAreaCodeChanged(action.areaCode)
            is Action.OnPhoneNumberChanged -> onPhoneNumberChanged(action.phoneNumber)
            Action.ClearError -> clearError()
            Action.OnExpandedChange -> onExpandedChange()
            Action.OnDismissExpanded -> onDismissExpanded()
            is Action.OnCountrySelected -> onCountrySelected(action.country)
            Action.OnValidateCountryAndPhoneNumber -> onValidateCountryAndPhoneNumber()
            Action.OnValidateInternet -> onValidateInternet()
            Action.OnContinueClick -> emitEvent(Event.NavigateNext)
            Action.OnPrivacyNoticeClick -> emitEvent(Event.NavigatePrivacyNotice)
        }
    }

    private fun onEnabledBtnContinue(enable: Boolean) {
        _uiState.value = _uiState.value.copy(isContinueEnabled = enable)
    }

    private fun onValidateInternet() {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // A null activeNetworkInfo, as when no network is active, counts as disconnected.
        val isConnected = connectivityManager.activeNetworkInfo?.isConnected == true

        if (isConnected) {
            _uiState.value = _uiState.value.copy(isInternetEnabled = true)
        } else {
            _uiState.value = _uiState.value.copy(isInternetEnabled = false)
        }
    }

    /**
     * Writes the error flag and text into state and returns true when the number has an error. An
     * empty number gives the required message, and fewer than 10 characters gives the ten-digit
     * message. Otherwise the flag is cleared but the text is set to the mandatory-field string.
     * Length counts spaces, so "55 1234 56", with 10 characters, passes.
     */
    private fun validPhoneNumField(): Boolean {
        val errorTxt: String
        val isErrorTxt: Boolean
        when {
            _uiState.value.phoneNumber.isEmpty() -> {
                errorTxt = resourcesProvider.getString(R.string.error_fields_sign_up_phone_required)
                isErrorTxt = true
            }

            _uiState.value.phoneNumber.length < 10 -> {
                errorTxt =
                    resourcesProvider.getString(R.string.error_fields_sign_up_phone_10_digits)
                isErrorTxt = true
            }

            else -> {
                errorTxt = resourcesProvider.getString(R.string.mandatory_field_2)
                isErrorTxt = false
            }
        }
        _uiState.value = _uiState.value.copy(
            phoneNumError = isErrorTxt, phoneNumErrorText = errorTxt
        )
        return isErrorTxt
    }

    private fun onValidateCountryAndPhoneNumber() {
        val areaCodeId = _uiState.value.areaCode.id
        val phoneNumber = _uiState.value.phoneNumber
        // Missing coordinates are sent as 0.0 and a missing device id as an empty string. All
        // values are read before launching, so edits made during the request do not change it.
        val longitud = _uiState.value.lastLongitud ?: 0.0
        val latitud = _uiState.value.lastLatitud ?: 0.0
        val uuid = quarevioPreferences.getUUID()
        viewModelScope.launch {
            signupWithoutCardRepository.validateCountries(
                ValidateCountriesRequestDTO(
                    ladaId = areaCodeId,
                    phoneNumber = phoneNumber,
                    latitude = latitud,
                    longitude = longitud,
                    deviceId = uuid.orEmpty()
                )
            ).collect { signupCountry ->
                when (signupCountry) {
                    is Resource.Error -> {
                        // Loading is cleared and the message goes to anyError, where it stays
                        // until ClearError.
                        _uiState.value = _uiState.value.copy(
                            isLoading = false, anyError = signupCountry.message
                        )
                    }

                    is Resource.Loading -> {
                        _uiState.value = _uiState.value.copy(isLoading = true)
                    }

                    is Resource.Success -> {
                        // The first returned country is preselected. isContinueEnabled is set true
                        // here, but the init observer reruns on this state change and sets it
                        // false again if the list was empty or the number has fewer than 10
                        // characters.
                        _uiState.value = _uiState.value.copy(
                            countryList = signupCountry.data,
                            isContinueEnabled = true,
                            selectedCountry = signupCountry.data.firstOrNull(),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    private fun onAreaCodeChanged(areaCode: AreaCode) {
        // Choosing the same code again is ignored. A new code discards the typed number, its
        // errors and any countries fetched for the old code.
        if (_uiState.value.areaCode != areaCode) {
            _uiState.value = _uiState.value.copy(
                areaCode = areaCode,
                phoneNumError = false,
                phoneNumErrorText = "",
                countryList = emptyList(),
                selectedCountry = null,
                phoneNumber = ""
            )
        }
    }

    private fun onPhoneNumberChanged(phoneNumber: String) {
        // Input containing anything besides digits and whitespace is rejected, yet validation
        // below still runs on the previous number.
        if (phoneNumber.matches(Regex("[0-9\\s]*"))) {
            _uiState.value = _uiState.value.copy(phoneNumber = phoneNumber)
        }
        // The flag is true when validation found an error. Countries are therefore cleared for an
        // empty or short number and kept once it has 10 or more characters.
        val isLengthValid = validPhoneNumField()
        if (isLengthValid) {
            _uiState.value = _uiState.value.copy(countryList = emptyList(), selectedCountry = null)
        }
    }

    private fun clearError() {
        _uiState.value = _uiState.value.copy(anyError = null)
    }

    private fun onExpandedChange() {
        // The dropdown only opens when countries are loaded; with an empty list the toggle is
        // ignored.
        if (_uiState.value.countryList.isNotEmpty()) {
            _uiState.value = _uiState.value.copy(expanded = !_uiState.value.expanded)
        }
    }

    private fun onDismissExpanded() {
        _uiState.value = _uiState.value.copy(expanded = false)
    }

    private fun onCountrySelected(country: Country) {
        _uiState.value = _uiState.value.copy(selectedCountry = country)
    }

    /**
     * The last known location is read asynchronously. Coordinates reach state only when the task
     * succeeds with a non-null result; otherwise they stay null and validation sends 0.0.
     */
    fun getDeviceLocation(fusedLocationProviderClient: FusedLocationProviderClient) {
        try {
            val locationResult = fusedLocationProviderClient.lastLocation
            locationResult.addOnCompleteListener(
            ) { task ->
                if (task.isSuccessful && task.result != null) {
                    _uiState.value = _uiState.value.copy(
                        lastLatitud = task.result.latitude, lastLongitud = task.result.longitude
                    )
                }
            }
        } catch (e: SecurityException) {
            // Without location permission the coordinates stay unset.
        }
    }

    /**
     * Every change replaces this with copy, so the StateFlow emits only when some field actually
     * differs.
     */
    data class UiState(
        val expanded: Boolean = false,
        val countryList: List<Country> = emptyList(),
        val lastLatitud: Double? = null,
        val lastLongitud: Double? = null,
        val isContinueEnabled: Boolean = false,

        val selectedCountry: Country? = null,
        val isLoading: Boolean = false,
        val anyError: String? = null,
        val phoneNumError: Boolean = false,
        val isInternetEnabled: Boolean = false,

        val phoneNumErrorText: String = "",
        val phoneNumber: String = "",
        val countryError: Boolean = false,
        val countryErrorText: String = "",
        val areaCode: AreaCode = AREA_CODE_DEFAULT,
        val areaCodeList: List<AreaCode> = emptyList()
    )

    init {
        /**
         * Area code loading and the location read both finish asynchronously; until then the
         * default code is shown.
         */
        getAreaCodes()
        if (permissionGranted) {
            getDeviceLocation(fusedLocationClient)
        }

        /**
         * Reruns on every state emission, not only on phone changes, because map does not filter
         * repeats. Continue is enabled only with at least 10 characters and a selected country.
         * Writing the same flag back yields an equal state, which the StateFlow does not emit
         * again, so the loop ends.
         */
        uiState.map { it.phoneNumber }.onEach {
            val isValidLength = it.length >= 10 && uiState.value.selectedCountry != null
            onEnabledBtnContinue(isValidLength)
        }.launchIn(viewModelScope)
    }

    private companion object {
        val AREA_CODE_DEFAULT = AreaCode(1, "+52", "México", "")
    }

    private fun getAreaCodes() {
        viewModelScope.launch {
            val res = loginRepository.fetchAreaCodes()
            if (res is DataResult.Success) {
                val list = res.data ?: emptyList()
                // A null or empty server list falls back to the built-in default code, and
                // areaCodeList then stays empty.
                val default = res.data?.firstOrNull() ?: AREA_CODE_DEFAULT
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    areaCode = default,
                    areaCodeList = list,
                )
            } else if (res is DataResult.Error) {
                // On failure the current area code is kept and the exception message is shown
                // through anyError.
                _uiState.value = uiState.value.copy(
                    isLoading = false,
                    anyError = res.exception.localizedMessage
                )
            }
        }
    }


    /**
     * The shared flow has no replay or buffer, so an event emitted while no collector is active is
     * dropped. Launching in the scope keeps onAction non-suspending.
     */
    private fun emitEvent(event: Event) = viewModelScope.launch {
        _event.emit(event)
    }
}
