/*
 * Turns button presses on the start screen into one-shot navigation events. onAction picks a
 * handler, and the handler checks fine-location permission and, for locations, whether GPS is on
 * and the stored dontAskAgainGps flag. The result goes through emitEvent into a shared flow that
 * the screen collects.
 */
package com.quarevio.app.ui.login

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.login.model.LoginModel
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class StartSessionViewModel @Inject constructor(
    private val preferences: QuarevioPreferences,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {

    data class UiState(
        override val isVisible: Boolean = true,
        val user: LoginModel? = null
    ) : BaseStateViewModel.UiState

    sealed interface Event {
        data object NavigateSignUpScreen : Event
        data object NavigateLoginScreen : Event
        data object NavigateCheckMenuScreen : Event
        data object NavigateGeoPermissionScreen : Event
        data object NavigateGpsDisabledScreen : Event
        data object NavigateVenusScreen : Event
        data object NavigateGeoPermissionCreateAccountScreen : Event
    }

    /**
     * No replay is set, so an event emitted while nothing is collecting is lost rather than held
     * for a later collector.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Register and locations presses depend on permission state. Check-menu and login presses
     * always map to a fixed event.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnRegisterClick -> handleRegisterClick()
            Action.OnCheckMenuClick -> emitEvent(Event.NavigateCheckMenuScreen)
            Action.OnLoginClick -> emitEvent(Event.NavigateLoginScreen)
            Action.OurLocationsClick -> handleLocationsClick()
        }
    }

    /**
     * Only ACCESS_FINE_LOCATION is checked, so a coarse-only grant counts as not granted. The
     * value is read fresh on each access, not cached.
     */
    private val locationPermissionGranted: Boolean
        get() {
            val fineLocationGranted = applicationContext.checkSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
            return fineLocationGranted
        }

    sealed interface Action {
        data object OnRegisterClick : Action
        data object OurLocationsClick : Action
        data object OnCheckMenuClick : Action
        data object OnLoginClick : Action
    }

    /**
     * The permission check comes first. With permission granted, GPS off and dontAskAgainGps true,
     * the result is NavigateVenusScreen, not the GPS screen.
     */
    private fun handleLocationsClick() {
        val locationManager =
            applicationContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val dontAskAgainGps = preferences.dontAskAgainGps

        emitEvent(
            when {
                !locationPermissionGranted -> Event.NavigateGeoPermissionScreen
                !isGpsEnabled && !dontAskAgainGps -> Event.NavigateGpsDisabledScreen
                else -> Event.NavigateVenusScreen
            }
        )
    }

    private fun handleRegisterClick() {
        // The launch here only wraps emitEvent, which starts its own coroutine.
        viewModelScope.launch {
            if (locationPermissionGranted) {
                emitEvent(Event.NavigateSignUpScreen)
            } else {
                emitEvent(Event.NavigateGeoPermissionCreateAccountScreen)
            }
        }
    }

    /**
     * Each emission runs in viewModelScope, so pending emissions are cancelled when the view model
     * is cleared.
     */
    private fun emitEvent(event: Event) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }
}
