/*
 * Holds the state of the signup terms step and turns user actions into state changes or one-shot
 * navigation events. The two toggle actions flip their checkbox flags in uiState. A collector
 * started in init then derives isContinueEnabled from those flags and writes it back into the same
 * state. The two link actions emit on the event flow for the screen to collect.
 */
package com.quarevio.app.ui.signup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class SignupTermsViewModel @Inject constructor(
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Has no replay and no buffer, so emit suspends until current subscribers receive the event;
     * an event emitted while nothing is collecting is dropped.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    /**
     * Continue is enabled only when both terms and promotions are checked, e.g. true/false gives
     * false. The write-back re-triggers this collector, but a StateFlow ignores equal values, so
     * it settles after one pass.
     */
    init {
        uiState
            .map { it.isTermsEnabled && it.isPromotionsEnabled }
            .onEach(::setContinueEnabled)
            .launchIn(viewModelScope)
    }

    /**
     * Toggles update state synchronously, while link clicks launch a coroutine because emit may
     * suspend.
     */
    fun onAction(action: Action) {
        when (action) {
            is Action.OnCheckTerms -> onCheckTerms()
            is Action.OnPromotionsClick -> onPromotionsClick()
            is Action.OnTermsLinkClick -> viewModelScope.launch { _event.emit(Event.NavigateToTerms) }
            is Action.OnPrivacyNoticeClick -> viewModelScope.launch { _event.emit(Event.NavigateToPrivacyNotice) }
        }
    }

    /**
     * Reads and writes the current value, e.g. false becomes true; the continue flag updates
     * afterwards through the init collector.
     */
    private fun onCheckTerms() {
        _uiState.value = uiState.value.copy(isTermsEnabled = !uiState.value.isTermsEnabled)
    }

    private fun onPromotionsClick() {
        _uiState.value = uiState.value.copy(isPromotionsEnabled = !uiState.value.isPromotionsEnabled)
    }

    private fun setContinueEnabled(isEnabled: Boolean) {
        _uiState.value = uiState.value.copy(isContinueEnabled = isEnabled)
    }

    data class UiState(
        val isTermsEnabled: Boolean = false,
        val isPromotionsEnabled: Boolean = false,
        val isContinueEnabled: Boolean = false,
        val isInternetEnabled: Boolean = false,
    )

    sealed interface Action {
        object OnCheckTerms : Action
        object OnPromotionsClick : Action
        object OnTermsLinkClick : Action
        object OnPrivacyNoticeClick : Action
    }

    sealed interface Event {
        data object NavigateToTerms : Event
        data object NavigateToPrivacyNotice : Event
    }
}
