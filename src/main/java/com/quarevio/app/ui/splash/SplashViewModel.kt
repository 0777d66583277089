/*
 * Picks the first screen after the splash and supplies the splash image URL to the UI. On
 * creation, one coroutine refreshes the remote config and then checks the stored session. After
 * that check it emits one navigation event. A second collector copies each non-null splash image
 * URL from the config repository into the UI state. Both run in viewModelScope and stop when the
 * ViewModel is cleared.
 */
package com.quarevio.app.ui.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.config.ConfigRepository
import com.quarevio.app.data.splash.model.ValidateSessionRequestDTO
import com.quarevio.app.domain.splash.SplashRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val splashRepository: SplashRepository,
    private val configRepository: ConfigRepository,
    private val quarevioPreferences: QuarevioPreferences,
    @ApplicationContext private val context: Context,
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val splashUiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * With replay = 1, a navigation event emitted before the screen starts collecting is still
     * delivered. A collector that subscribes again receives the last event again.
     */
    private val _event = MutableSharedFlow<Event>(replay = 1)
    val event: SharedFlow<Event> = _event.asSharedFlow()

    init {
        // Both calls run in one coroutine, so the config update finishes before the session check
        // starts.
        viewModelScope.launch {
            updateConfig()
            validateSession()
        }

        // Null URLs are skipped, so the state keeps the previous URL, or the default before any
        // arrives.
        configRepository.observeSplashImageUrl()
            .filterNotNull()
            .onEach { splashImageUrl ->
                _uiState.update { it.copy(splashImageUrl = splashImageUrl) }
            }
            .launchIn(viewModelScope)
    }

    private suspend fun updateConfig() {
        configRepository.updateConfig()
    }

    private suspend fun validateSession() {
        // If no UUID is stored, the request is sent with an empty string.
        val request = ValidateSessionRequestDTO(quarevioPreferences.getUUID().orEmpty())
        val validateSessionResponse = splashRepository.validateSession(request)
        // On a non-Success result the token is left as is, so navigation depends on whatever token
        // was already stored.
        if (validateSessionResponse is DataResult.Success) {
            // Drop the stored token when the session is missing or no longer valid
            if (validateSessionResponse.data?.success != true) {
                quarevioPreferences.headerAuthToken = null
            }
        }

        // A stored token always leads to Home. Without one, Onboarding is shown only when the
        // saved app version differs from the current one, and the new version is saved first.
        // Otherwise the user goes to Login.
        if (!quarevioPreferences.headerAuthToken.isNullOrEmpty()) {
            _event.emit(Event.NavigateHome)
        } else if (splashRepository.getAppVersionPref() != context.getString(R.string.app_version)) {
            splashRepository.setAppVersionPref(context.getString(R.string.app_version))
            quarevioPreferences.onboarding = true
            _event.emit(Event.NavigateOnboarding)
        } else {
            _event.emit(Event.NavigateLogin)
        }
    }

    data class UiState(
        val splashImageUrl: String = ""
    )

    sealed interface Event {
        data object NavigateHome : Event
        data object NavigateOnboarding : Event
        data object NavigateLogin : Event
    }
}
