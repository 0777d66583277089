/*
 * Shows one Movement that arrives as a JSON string in the saved-state arguments. Moshi parses the
 * string once while the ViewModel is built, and a missing argument makes checkNotNull throw
 * IllegalStateException. load() then pushes a copy with a reformatted date into UiState through
 * setUiState from BaseStateViewModel. NavigationEvent is the second type argument of that state
 * holder.
 */
package com.quarevio.app.ui.mi_quarevio_nav

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.quarevio.app.SuperApp
import com.quarevio.app.domain.mi_quarevio_nav.MiQuarevioRepository
import com.quarevio.app.domain.mi_quarevio_nav.model.Movement
import com.quarevio.app.ui.base.BaseStateViewModel
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Hilt supplies the SavedStateHandle that holds the navigation arguments. applicationContext is
 * cast to SuperApp, so construction throws ClassCastException unless the application class is
 * SuperApp.
 */
@HiltViewModel
class MovementDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val quarevioRepository: MiQuarevioRepository,
    @ApplicationContext private val applicationContext : Context
) : BaseStateViewModel<MovementDetailViewModel.UiState, MovementDetailViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    // Movement passed as JSON through the navigation arguments
    private val movementData: Movement? =
        Moshi.Builder()
            .addLast(KotlinJsonAdapterFactory())
            .build().adapter(Movement::class.java)
            .fromJson(checkNotNull(savedStateHandle.get<String>("movement_detail_screen")))



    /**
     * Every "-" in dateOnly becomes "/", so "a-b-c" shows as "a/b/c". A null
     * movement leaves movement null, and null fields stay null.
     */
    override fun load() {
        setUiState { uiState ->
            uiState.copy(
                movement = movementData?.copy(
                    dateOnly = movementData.dateOnly?.replace("-", "/"),
                    urlIconMovement = movementData.urlIconMovement
                )
            )
        }
    }

    fun onEvent(event: MovementsViewModelEvent) {
        when (event) {
            is MovementsViewModelEvent.OnMovementSelected -> {
            }
        }
    }

    sealed class MovementsViewModelEvent {
        data class OnMovementSelected(val movement: Movement) :
            MovementsViewModelEvent()
    }

    /**
     * isVisible overrides the base contract and defaults to true. movement stays null until load()
     * runs, and stays null if the argument parses to null.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val movement: Movement? = null,
        val enableSave: Boolean = false
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        internal object OpenPrivacyScreen : NavigationEvent()
        internal object Exit : NavigationEvent()
    }

}
