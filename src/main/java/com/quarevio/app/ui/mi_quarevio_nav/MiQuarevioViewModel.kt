/*
 * Backs a screen with a single UI state held in a StateFlow and one-shot navigation commands sent
 * through a SharedFlow. The UI passes MiQuarevioUIEvent values to onEvent: most of them only emit
 * a NavigationEvent, ClearError resets the error field, and Init reads the GPS status and a
 * geolocation preference before loading account data. That load fetches four repository results,
 * waits for all of them, and merges them into state only when every one is a Success.
 * setNotificationCounter can be called on its own at any time to overwrite just the counter.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import android.location.LocationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.home.model.Customer
import com.quarevio.app.domain.home.model.NotificationCounter
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.mi_quarevio_nav.model.AccountInfo
import com.quarevio.app.domain.mi_quarevio_nav.model.CustomerSuscriptions
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class MiQuarevioViewModel @Inject constructor(
    private val configNavRepository: ConfigNavRepository,
    private val miQuarevioRepository: MiQuarevioRepository,
    private val homeRepository: HomeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) :

    ViewModel() {

    /**
     * The only writable copy of the screen state; every writer copies the current value, so fields
     * it does not name keep their previous values.
     */
    private val _miQuarevioUIState = MutableStateFlow(MiQuarevioUIState())
    val miQuarevioUIState: StateFlow<MiQuarevioUIState> = _miQuarevioUIState.asStateFlow()

    /**
     * Created with no replay and no extra buffer, so an event emitted while nothing collects is
     * lost, and with a collector emit suspends until it is delivered.
     */
    private val _navigationEventFlow = MutableSharedFlow<NavigationEvent>()
    val navigationEventFlow: SharedFlow<NavigationEvent> = _navigationEventFlow.asSharedFlow()


    /**
     * Every navigation branch launches in viewModelScope because pushNavigationEvent suspends;
     * those coroutines are cancelled when the ViewModel is cleared.
     */
    fun onEvent(event: MiQuarevioUIEvent) {
        when (event) {
            is MiQuarevioUIEvent.Init -> {
                init()
            }
            is MiQuarevioUIEvent.OnChangeLocationSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenChangeLoactionScreen) }
            }
            is MiQuarevioUIEvent.OnPromotionsSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenPromotionsScreen) }
            }
            is MiQuarevioUIEvent.OnRecommendedSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenRecommended) }
            }
            is MiQuarevioUIEvent.OnBenefitsSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenBenefitsWebView) }
            }
            is MiQuarevioUIEvent.OpenMembershipOnboarding -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenMembershipOnboardingScreen) }
            }
            is MiQuarevioUIEvent.OnNotificationSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenNotificationScreen) }
            }

            is MiQuarevioUIEvent.ClearError -> clearError()
            MiQuarevioUIEvent.OnMovementSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenMovementScreen) }
            }
            MiQuarevioUIEvent.OnSubmit -> onSubmit()
            is MiQuarevioUIEvent.OnProfileSelected -> {
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenProfileScreen) }
            }
            is MiQuarevioUIEvent.onPlanSelectedEvent -> {
                // The plan id is written to state before the event is emitted, so state already
                // holds the id by the time OpenPlanDetail is sent.
                _miQuarevioUIState.update { it.copy( planClienteId = event.planClienteId) }
                viewModelScope.launch { pushNavigationEvent(NavigationEvent.OpenPlanDetail) }
            }
        }
    }


    private fun init() {
        // Only the GPS provider is checked; the network provider does not affect isGpsDisabled.
        val pm = this.applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // This runs synchronously on the caller's thread, so the GPS flags are in state before any
        // loading starts.
        _miQuarevioUIState.value = miQuarevioUIState.value.copy(
            isGpsDisabled = !pm.isProviderEnabled(LocationManager.GPS_PROVIDER),
            showIfGpsIsDisabled = configNavRepository.getMessageGeolocationPref()
        )

        // The load runs on the IO dispatcher; state writes there go through the StateFlow, so no
        // main-thread switch is needed.
        viewModelScope.launch(Dispatchers.IO) { getAllServices() }

    }


    /**
     * Keeps the rest of an existing NotificationCounter and replaces only counter; with no counter
     * yet, one is built from the number alone, e.g. 3 gives NotificationCounter(3).
     */
    fun setNotificationCounter(counter: Int){
        viewModelScope.launch {

            val auxCounter = miQuarevioUIState.value.notificationCounter?.copy(counter = counter)
                ?: NotificationCounter(counter)

            _miQuarevioUIState.value =
                miQuarevioUIState.value.copy( notificationCounter = auxCounter)
        }
    }

    // Starts all requests concurrently, then waits for each of them.
    private suspend fun getAllServices() {

        // Set before any request starts and cleared on both the success and error paths below.
        _miQuarevioUIState.update { it.copy(isLoading = true) }

        val customerSuscriptionsDeffer = withContext(Dispatchers.IO) {
            async { miQuarevioRepository.getCustomerSuscriptions() }
        }

        val customerInfoDeffer = withContext(Dispatchers.IO) {
            async { homeRepository.getCustomer("") }
        }

        val accountInfoDeffer = withContext(Dispatchers.IO) {
            async { miQuarevioRepository.getAccountInfo() }
        }

        val notificationCounterDeffer = withContext(Dispatchers.IO) {
            async { homeRepository.notificationCounter() }
        }

        val customerSuscriptionsResult = customerSuscriptionsDeffer.await()
        val accountInfoResult = accountInfoDeffer.await()
        val notificationCounterResult = notificationCounterDeffer.await()
        val customerInfoResult = customerInfoDeffer.await()

        // All four results must be Success; if even one is not, none of the fetched data reaches
        // state.
        if ((accountInfoResult is DataResult.Success<AccountInfo>) &&
            (customerSuscriptionsResult is DataResult.Success<CustomerSuscriptions?>) &&
            (notificationCounterResult is DataResult.Success<NotificationCounter>) &&
            customerInfoResult is DataResult.Success<Customer>
        ) {

            // update applies the copy atomically against the latest value, so writes from the UI
            // thread made during the load are not overwritten by a stale copy.
            _miQuarevioUIState.update {
                it.copy(
                    isLoading = false,
                    accountInfo = accountInfoResult.data,
                    customerSuscriptions = customerSuscriptionsResult.data,
                    notificationCounter = notificationCounterResult.data,
                    showMemberships = customerInfoResult.data()?.showMemberships ?: false,
                    showSuscriptions = customerInfoResult.data()?.showSuscriptions ?: false
                )
            }

            _miQuarevioUIState.update { it.copy(isLoading = false) }
            return
        }

        // Each Error only clears isLoading; fields loaded earlier keep their values, and anyError
        // is not set here.
        if (customerSuscriptionsResult is DataResult.Error) {
            _miQuarevioUIState.update { it.copy(isLoading = false) }
        }

        if (accountInfoResult is DataResult.Error) {
            _miQuarevioUIState.update { it.copy(isLoading = false) }

        }

        if (notificationCounterResult is DataResult.Error) {
            _miQuarevioUIState.update { it.copy(isLoading = false) }

        }

        if (customerInfoResult is DataResult.Error) {
            _miQuarevioUIState.update { it.copy(isLoading = false) }

        }

    }


    private fun onSubmit() {

    }

    /**
     * Clears only anyError and leaves the loaded data and flags as they are.
     */
    private fun clearError() {
        _miQuarevioUIState.value = miQuarevioUIState.value.copy(anyError = null)
    }

    /**
     * Each entry is a singleton object without data; OpenPlanDetail relies on planClienteId
     * already being in state.
     */
    sealed class NavigationEvent {
        object OpenMovementScreen : NavigationEvent()
        object OpenNotificationScreen : NavigationEvent()
        object OpenPromotionsScreen : NavigationEvent()
        object OpenProfileScreen : NavigationEvent()
        object OpenRecommended : NavigationEvent()
        object OpenMembershipOnboardingScreen : NavigationEvent()
        object OpenChangeLoactionScreen : NavigationEvent()
        object Exit : NavigationEvent()
        object OpenBenefitsWebView : NavigationEvent()
        object OpenPlanDetail : NavigationEvent()
    }

    /**
     * This suspends until every current collector of navigationEventFlow has received the event.
     */
    suspend fun pushNavigationEvent(event: NavigationEvent) {
        _navigationEventFlow.emit(event)
    }

}
