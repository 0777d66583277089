/*
 * Holds the birthday step's state and turns user actions into one-shot navigation events. The
 * screen sends Actions to handleAction. Date changes update uiState, while clicks emit Events on a
 * shared flow that the screen collects to navigate.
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
import kotlinx.coroutines.launch

/**
 * Birthday step of sign-up. Continue is enabled once a date is picked; skipping hands on a null
 * birthday.
 */
@HiltViewModel
class SignupBirthdayViewModel @Inject constructor(
) : ViewModel() {

    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * No replay is set, so an event emitted while nothing is collecting is lost. The screen must
     * be collecting before actions arrive.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun handleAction(action: Action) {
        when (action) {
            is Action.OnDateChanged ->
                _uiState.value = uiState.value.copy(date = action.date, isContinueEnabled = true)
            is Action.OnPrivacyNoticeClick -> emit(Event.NavigateToPrivacyPolicy)
            is Action.OnSkipStepClick -> emit(Event.NavigateToSignupPassword(null))
            is Action.OnContinueClick -> emit(Event.NavigateToSignupPassword(uiState.value.date))
        }
    }

    /**
     * Each emit runs in its own viewModelScope coroutine, so handleAction can be called from
     * non-suspending UI callbacks.
     */
    private fun emit(event: Event) = viewModelScope.launch { _event.emit(event) }

    data class UiState(
        val date: Long? = null,
        val isContinueEnabled: Boolean = false,
    )

    sealed interface Action {
        data class OnDateChanged(val date: Long) : Action
        object OnPrivacyNoticeClick : Action
        object OnSkipStepClick : Action
        object OnContinueClick : Action
    }

    sealed interface Event {
        data object NavigateToPrivacyPolicy : Event
        data class NavigateToSignupPassword(val birthday: Long?) : Event
    }
}
