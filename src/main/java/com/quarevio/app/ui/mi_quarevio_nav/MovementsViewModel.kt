/*
 * Loads the movements list from the repository into UI state and turns a selected movement into a
 * navigation event. load sets Loading, then fetchMovements runs the repository call in
 * viewModelScope. On success with non-null data it clears the fetch state and copies the list into
 * UiState. On error it sets an Error state carrying the exception message.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.mi_quarevio_nav.model.Movement
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MovementsViewModel
@Inject
constructor(
        savedStateHandle: SavedStateHandle,
        private val quarevioRepository: MiQuarevioRepository,
        @ApplicationContext private val applicationContext: Context,
) :
        BaseStateViewModel<MovementsViewModel.UiState,
                MovementsViewModel.NavigationEvent>(
                UiState(),
                applicationContext as SuperApp
        ) {

    // Loading is set before the coroutine starts, so the screen shows progress until
    // fetchMovements replaces that state.
    override fun load() {
        setFetchState(FetchState.Loading())
        fetchMovements()
    }

    fun onEvent(event: MovementsViewModelEvent) {
        when (event) {
            is MovementsViewModelEvent.OnMovementSelected -> {
                viewModelScope.launch{
                    // A null movement is dropped silently, so OpenMovementDetail is only pushed
                    // with a real movement.
                    event.movement?.let {
                        pushNavigationEvent(NavigationEvent.OpenMovementDetail(it))
                    }
                }
            }
        }
    }

    private fun fetchMovements() {
        viewModelScope.launch {
            when (val result = quarevioRepository.getMovements()) {
                is DataResult.Success -> {
                    // If success carries null data, neither the fetch state nor the UI state
                    // changes, so the Loading set by load remains.
                    result.data?.let { data ->
                        setFetchState(FetchState.None())
                        setUiState {
                            it.copy(movements = data)
                        }
                    }
                }

                is DataResult.Error -> {
                    // The state is reset to None and then set to Error; the message is null if the
                    // exception has none.
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    sealed class MovementsViewModelEvent {
        data class OnMovementSelected(val movement: Movement?) :
                MovementsViewModelEvent()
    }

    sealed class NavigationEvent {
        data class OpenMovementDetail(val movement: Movement) :
                NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
        object Exit : NavigationEvent()
    }

    // movements stays null until a successful fetch copies a list in.
    data class UiState(
            override val isVisible: Boolean = true,
            val movements: List<Movement>? = null,
            val enableSave: Boolean = false,
    ) : BaseStateViewModel.UiState
}
