/*
 * Backs the geolocation permission screen: the UI sends each Action to onAction, observes uiState
 * for the "don't ask again" checkbox, and collects event for navigation. Toggling the checkbox
 * only changes uiState, and its value is read when the user dismisses the prompt. Dismissing also
 * writes a preference and emits an event, and which preference and event depends on the parsed
 * navigation arguments.
 */
package com.quarevio.app.ui.geo_permission

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.ui.extension.isJson
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class GeolocationPermissionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val quarevioPreferences: QuarevioPreferences,
) : ViewModel() {

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    // Navigation arguments passed as a JSON string; null when absent or not valid JSON
    private val args = if (savedStateHandle.get<String>("gps_disabled_screen_data").isJson()) {
        // Parsing runs only when isJson reports true for the saved-state value, which is why the
        // second read uses !!.
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build()
            .adapter(NavigationData.GpsDisabledData::class.java)
            .fromJson(savedStateHandle.get<String>("gps_disabled_screen_data")!!)
    } else {
        null
    }

    fun onAction(action: Action) {
        when (action) {
            Action.OnDismissPermission -> {
                // Null args take the else branch, and the two preferences store opposite senses:
                // with the checkbox checked (true), setMessageGeolocation receives false while
                // setDontAskAgainGps receives true.
                if (args?.comeFromMiQuarevioNav == true) {
                    quarevioPreferences.setMessageGeolocation(!uiState.value.isEnableDontAskAgain)
                    emitEvent(Event.NavigateToChangeLocationScreen)
                } else {
                    quarevioPreferences.setDontAskAgainGps(uiState.value.isEnableDontAskAgain)
                    emitEvent(Event.NavigateToVenuesScreen)
                }
            }

            Action.OnAllowPermission -> {
                emitEvent(Event.NavigateToVenuesScreen)
            }

            Action.GoToSettings -> emitEvent(Event.GoToSettings)

            Action.OnDontAskAgainClick -> onDontAskAgainClick()
        }
    }

    /**
     * Each call flips the flag, so two clicks restore the starting false.
     */
    private fun onDontAskAgainClick() {
        _uiState.value = _uiState.value.copy(
            isEnableDontAskAgain = !_uiState.value.isEnableDontAskAgain
        )
    }

    private fun emitEvent(event: Event) {
        // Launching a coroutine lets the non-suspending onAction emit into the shared flow.
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    sealed interface Action {
        object OnDismissPermission : Action
        object GoToSettings : Action
        object OnAllowPermission : Action
        object OnDontAskAgainClick : Action
    }

    interface Event {
        data object GoToSettings : Event

        data object NavigateToChangeLocationScreen : Event

        data object NavigateToVenuesScreen : Event
    }

    data class UiState(
        val isEnableDontAskAgain: Boolean = false,
    )
}
