/*
 * Drives a form where the user edits a postal address. It restores a saved address from the
 * session cache, fills the country, state and city drop-downs from the membership repository, and
 * writes the edited address back as JSON when the user confirms. Each text event is screened first
 * (length cap, leading space, symbol characters), then stored through a setUiState copy, then
 * validated to set that field's error flags, and then enableConfirmButton recomputes whether the
 * form is complete. load must run first, since it restores the saved fields and starts the
 * drop-down requests. Repository failures go out through setFetchState, not UiState.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.SuperApp
import com.quarevio.app.core.cache.QuarevioSessionCache
import com.quarevio.app.core.di.CoreModule
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.regex.Matcher
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt supplies the repository, the session cache that keeps the address between visits, and a
 * resources provider used only for error texts. The application context is cast to SuperApp for
 * the base class, so the cast throws if the injected context is any other type.
 */
@HiltViewModel
class MembershipInfoViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    private val quarevioSessionCache: QuarevioSessionCache,
    @ApplicationContext private val applicationContext: Context,
    private val resourcesProvider: CoreModule.ResourcesProvider
) : BaseStateViewModel<MembershipInfoViewModel.UiState, MembershipInfoViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {


    // Support

    sealed class NavigationEvent {
        /**
         * The only navigation event, pushed after the address has been written to the session
         * cache.
         */
        object Exit : NavigationEvent()
    }

    /**
     * A single immutable snapshot of the form, replaced as a whole by copy inside setUiState. The
     * three list fields stay null until their requests succeed. Each xxxError/xxxErrorText pair is
     * written only by its validator when it is called with justValid false.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val membershipCountrys: List<String>? = null,
        val membershipStates: List<String>? = null,
        val membershipCities: List<String>? = null,
        val enableSave: Boolean = false,
        val selectedCountry: String = "",
        val selectedState: String = "",
        val selectedSuburb: String = "",
        val number: String = "",
        val street: String = "",
        val zipCode: String = "",
        val streetsBetween: String = "",
        val selectedCity: String = "",
        val isConfirmEnabled: Boolean = false,
        val addressData: NavigationData.UserAdressData? = null,
        val streetError: Boolean = false,
        val streetErrorText: String = "",
        val streetBtwError: Boolean = false,
        val streetBtwErrorText: String = "",
        val numberError: Boolean = false,
        val numberErrorText: String = "",
        val cpError: Boolean = false,
        val cpErrorText: String = "",
        val suburbError: Boolean = false,
        val suburbErrorText: String = ""
    ) : BaseStateViewModel.UiState

    /**
     * Every event is handled in onEvent. Each text event carries the full new value of its field,
     * which replaces the stored one.
     */
    sealed class MembershipInfoViewModelEvent {
        data class OnCountryChanged(val country: String) : MembershipInfoViewModelEvent()
        data class OnStateChanged(val state: String) : MembershipInfoViewModelEvent()
        data class OnColonyChanged(val colony: String) : MembershipInfoViewModelEvent()
        data class OnNumberChanged(val nbr: String) : MembershipInfoViewModelEvent()
        data class OnStreetChanged(val street: String) : MembershipInfoViewModelEvent()
        data class OnZipChanged(val zip: String) : MembershipInfoViewModelEvent()
        data class OnStreetBtwChanged(val streetBtw: String) : MembershipInfoViewModelEvent()
        data class OnCitySelected(val city: String) : MembershipInfoViewModelEvent()
        object OnConfirmPress : MembershipInfoViewModelEvent()
    }

    // Methods
    override fun load() {
        // Loading is cleared only later, by loadDropDownData or getCities when their requests
        // return.
        setFetchState(FetchState.Loading())
        setUiState {
            val addressJson = quarevioSessionCache.getAdress()

            // With no cache entry, addressData stays null, so nothing is restored and the form
            // keeps its empty defaults.
            val addressData = addressJson?.let { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(
                NavigationData.UserAdressData::class.java).fromJson(it)
            }

            copy(addressData = addressData)
        }


        // Must follow the setUiState above, because it reads addressData back from uiState to fill
        // the fields.
        updateAddressData()

        // Starts after the restore, so a one-item country list from loadDropDownData overwrites a
        // restored country.
        viewModelScope.launch {
            loadDropDownData()
        }
    }

    private fun updateAddressData() {
        // Without a restored address the whole step is skipped, including the city request.
        uiState.addressData?.let { address ->
            setUiState {
                copy(
                    selectedCountry = address.country ?: "",
                    selectedState = address.state ?: "",
                    selectedSuburb = address.suburb ?: "",
                    number = address.number ?: "",
                    street = address.street ?: "",
                    zipCode = address.zipCode ?: "",
                    streetsBetween = address.btwStreet ?: "",
                    selectedCity = address.city ?: ""
                )
            }
            // Runs after the fields are filled, so a fully restored, valid address enables Confirm
            // right away.
            enableConfirmButton()

            // Requests the city list for the restored state so the saved city can appear among its
            // options. An empty restored state still sends the request with an empty string.
            getCities(uiState.selectedState)
        }
    }

    // \p{So} matches symbol characters such as emoji
    private fun containsEmoji(emailStr: String): Boolean {
        // find returns true as soon as one run of symbol characters is found anywhere, so a single
        // such character at the end still makes the callers drop the whole value.
        val pattern =
            Pattern.compile("\\p{So}+", Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(emailStr)
        return matcher.find()
    }

    fun onEvent(event: MembershipInfoViewModelEvent) {
        when (event) {
            is MembershipInfoViewModelEvent.OnConfirmPress -> {
                // The arguments are positional, so their order must match the UserAdressData
                // constructor: street, between streets, number, zip, suburb, country, state, city.
                val userAdress = NavigationData.UserAdressData(uiState.street,
                    uiState.streetsBetween,
                    uiState.number,
                    uiState.zipCode,
                    uiState.selectedSuburb,
                    uiState.selectedCountry,
                    uiState.selectedState,
                    uiState.selectedCity)
                val json = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build().adapter(
                    NavigationData.UserAdressData::class.java).toJson(userAdress)
                // This is the same cache entry that load reads, so reopening the screen restores
                // exactly this address.
                quarevioSessionCache.setAdress(json)
                // The exit is pushed from a coroutine after the cache write has already finished.
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.Exit)
                }
            }
            is MembershipInfoViewModelEvent.OnCountryChanged -> {
                // A new country invalidates state and city, so both are cleared along with the
                // city list. enableConfirmButton then disables Confirm because selectedState is
                // empty.
                setUiState { copy(membershipCities = null, selectedCountry = event.country, selectedState = "", selectedCity = "") }
                enableConfirmButton()

            }
            is MembershipInfoViewModelEvent.OnStateChanged -> {

                // The old city belongs to the previous state, so it is cleared before the list for
                // the new state is requested.
                setUiState { copy(selectedState = event.state, selectedCity = "") }
                uiState.selectedState?.let { getCities(it) }
                enableConfirmButton()
            }

            is MembershipInfoViewModelEvent.OnCitySelected -> {
                // A city is accepted only once a state is chosen. For example, picking a city
                // right after a country change stores an empty city.
                setUiState {
                    copy(
                        selectedCity = if (selectedState.isEmpty()) "" else event.city
                    )
                }
                enableConfirmButton()
            }
            is MembershipInfoViewModelEvent.OnColonyChanged -> {
                // Input over 200 characters, input starting with a space, or input containing a
                // symbol is dropped. The return leaves the previous value, its error flag and the
                // Confirm state untouched, so typing " Centro" keeps whatever was there before.
                if (event.colony.length > 200 ||
                    event.colony.startsWith(" ", ignoreCase = true) ||
                    containsEmoji(event.colony)
                ) return
                setUiState { copy(selectedSuburb = event.colony) }
                validSuburbField()
                enableConfirmButton()
            }
            is MembershipInfoViewModelEvent.OnNumberChanged -> {
                // Same screening with an 8-character cap. Digits are not required, so "12B" is
                // accepted.
                if (event.nbr.length > 8 ||
                    event.nbr.startsWith(" ", ignoreCase = true) ||
                    containsEmoji(event.nbr)
                ) return

                setUiState { copy(number = event.nbr) }
                validNumberField()
                enableConfirmButton()
            }
            is MembershipInfoViewModelEvent.OnStreetBtwChanged -> {
                // 80-character cap. This field is optional, so it is neither validated here nor
                // checked by enableConfirmButton.
                if (event.streetBtw.length > 80 ||
                    event.streetBtw.startsWith(" ", ignoreCase = true) ||
                    containsEmoji(event.streetBtw)
                ) return

                setUiState { copy(streetsBetween = event.streetBtw) }
            }
            is MembershipInfoViewModelEvent.OnStreetChanged -> {
                // 50-character cap, then validated, and the Confirm state is recomputed like the
                // other required fields.
                if (event.street.length > 50 ||
                    event.street.startsWith(" ", ignoreCase = true) ||
                    containsEmoji(event.street)
                ) return

                setUiState { copy(street = event.street) }
                validStreetField()
                enableConfirmButton()
            }
            is MembershipInfoViewModelEvent.OnZipChanged -> {
                // Symbols are not screened here. A non-digit value such as "12a" is not stored,
                // but validation and the Confirm update still run on the previous zip.
                if (event.zip.length > 5 ||
                    event.zip.startsWith(" ", ignoreCase = true)
                ) return
                if (TextUtils.isDigitsOnly(event.zip)) {
                    setUiState { copy(zipCode = event.zip) }
                }
                validCpField()
                enableConfirmButton()
            }
        }
    }

    /**
     * Returns true when the field has an error, not when it is valid. With justValid true it only
     * computes the result and leaves the error flags alone, which is how enableConfirmButton uses
     * it. Only an empty street counts as an error.
     */
    private fun validStreetField(justValid: Boolean = false): Boolean {

        var hasError = false
        var erroText = ""

        if (uiState.street.isEmpty()) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_street_error)
        } else if (uiState.street.length < 1) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_street_error)
        } else {
            erroText =
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
        }

        if (!justValid) {
            setUiState {
                copy(
                    streetError = hasError,
                    streetErrorText = erroText
                )
            }
        }

        return hasError
    }

    /**
     * Same pattern for the between-streets field, writing streetBtwError and streetBtwErrorText.
     */
    private fun validStreetBtwField(justValid: Boolean = false): Boolean {

        var hasError = false
        var erroText = ""

        if (uiState.streetsBetween.isEmpty()) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_street_error)
        } else if (uiState.streetsBetween.length < 1) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_street_error)
        } else {
            erroText =
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
        }

        if (!justValid) {
            setUiState {
                copy(
                    streetBtwError = hasError,
                    streetBtwErrorText = erroText
                )
            }
        }

        return hasError
    }

    /**
     * Only an empty number is an error; any non-empty text passes.
     */
    private fun validNumberField(justValid: Boolean = false): Boolean {

        var hasError = false
        var erroText = ""

        if (uiState.number.isEmpty()) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_number_error)
        } else if (uiState.number.length < 1) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_number_error)
        } else {
            erroText =
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
        }

        if (!justValid) {
            setUiState {
                copy(
                    numberError = hasError,
                    numberErrorText = erroText
                )
            }
        }

        return hasError
    }

    private fun validCpField(justValid: Boolean = false): Boolean {

        var hasError = false
        var erroText = ""

        if (uiState.zipCode.isEmpty()) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_cp_error)
        } else if (uiState.zipCode.length < 5) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_cp_error)
        } else {
            erroText =
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
        }

        if (!justValid) {
            setUiState {
                copy(
                    cpError = hasError,
                    cpErrorText = erroText
                )
            }
        }

        return hasError
    }

    /**
     * Same rule for the suburb: empty is an error, and any non-empty value passes.
     */
    private fun validSuburbField(justValid: Boolean = false): Boolean {

        var hasError = false
        var erroText = ""

        if (uiState.selectedSuburb.isEmpty()) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_suburb_error)
        } else if (uiState.selectedSuburb.length < 1) {
            hasError = true
            erroText =
                resourcesProvider.getString(R.string.membership_placeholder_suburb_error)
        } else {
            erroText =
                resourcesProvider.getString(R.string.error_fields_sign_up_phone)
        }

        if (!justValid) {
            setUiState {
                copy(
                    suburbError = hasError,
                    suburbErrorText = erroText
                )
            }
        }

        return hasError
    }

    private suspend fun loadDropDownData() {
        // Each withContext block waits for its async child before returning
        val coutrysAsync = withContext(Dispatchers.IO) {
            async { membershipRepository.membershipCountry() }
        }
        // Starts only after the countries block above has returned, so the two requests run one
        // after the other and the awaits below return at once.
        val stateAsync = withContext(Dispatchers.IO) {
            async { membershipRepository.membershipStates() }
        }

        val countrys = coutrysAsync.await()
        val states = stateAsync.await()

        // Both lists are stored only when both calls succeed. If either fails, neither list is
        // written.
        if (states is DataResult.Success && countrys is DataResult.Success) {
            setFetchState(FetchState.None())

            // A single country is preselected: a one-item list puts that item in selectedCountry,
            // so the user only picks state and city.
            if (countrys.data?.size == 1) {
                setUiState {
                    copy(
                        membershipCountrys = countrys.data,
                        membershipStates = states.data,
                        selectedCountry = countrys.data!![0]
                    )
                }
            } else {
                setUiState {
                    copy(
                        membershipCountrys = countrys.data,
                        membershipStates = states.data
                    )
                }
            }
        } else if (countrys is DataResult.Error) {
            // When both calls fail, only the countries error is reported.
            setFetchState(FetchState.Error(countrys.exception.message))
        } else if (states is DataResult.Error) {
            setFetchState(FetchState.Error(states.exception.message))
        }
    }

    private fun getCities(state: String) {
        // The request runs in its own coroutine, so this returns at once and the list arrives
        // later. A newer call does not cancel an older one still running.
        setFetchState(FetchState.Loading())

        viewModelScope.launch {
            val result = membershipRepository.membershipCities(state)
            if (result is DataResult.Success) {
                // A success with null data leaves the previous list and fetch state as they were.
                result.data?.let { cities ->
                    setFetchState(FetchState.None())

                    setUiState { copy(membershipCities = cities) }
                }
            } else if (result is DataResult.Error) {
                setFetchState(FetchState.None())

                setFetchState(FetchState.Error(result.exception.message))
            }
        }
    }

    private fun enableConfirmButton() {
        // Recomputed after each change to a required field. The validators are called with true,
        // so only their results are used and no error text appears for untouched fields. For
        // example, a complete address with a 4-digit zip keeps Confirm disabled because
        // validCpField returns true.
        setUiState {
            copy(
                isConfirmEnabled =
                (
                        !validStreetField(true) &&
                                !validCpField(true) &&
                                !validNumberField(true) &&
                                !validCpField(true) &&
                                !validSuburbField(true) &&
                                selectedState.isNotEmpty() &&
                                selectedCountry.isNotEmpty() &&
                                selectedCity.isNotEmpty()
                        )
            )
        }
    }
}
