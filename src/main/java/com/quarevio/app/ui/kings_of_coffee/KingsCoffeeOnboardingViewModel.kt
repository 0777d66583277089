/*
 * Turns UI actions into one-shot navigation events. onAction maps each Action to an Event, and
 * emitEvent publishes it on a SharedFlow that the screen collects. Emission runs in a launched
 * coroutine, so callers never suspend.
 */
package com.quarevio.app.ui.kings_of_coffee

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class KingsCoffeeOnboardingViewModel @Inject constructor() : ViewModel() {
    /**
     * This flow has no replay and no buffer. An event emitted while nothing is collecting is
     * dropped, and emit suspends until the current collectors take it.
     */
    private val _event = MutableSharedFlow<Event>()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    fun emitEvent(event: Event): Job = viewModelScope.launch { _event.emit(event) }

    fun onAction(action: Action) {
        when (action) {
            is Action.OnSubscribeClick -> emitEvent(Event.NavigationEvent.OpenSubscribeScreen)
            is Action.OnCloseClick -> emitEvent(Event.NavigationEvent.CloseSubscribeScreen)
        }
    }

    sealed interface Event {
        sealed interface NavigationEvent : Event {
            data object OpenSubscribeScreen : NavigationEvent
            data object CloseSubscribeScreen : NavigationEvent
        }
    }

    sealed interface Action {
        data object OnSubscribeClick : Action
        data object OnCloseClick : Action
    }
}
