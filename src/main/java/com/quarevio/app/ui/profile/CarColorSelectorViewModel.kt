/*
 * Loads the car color list from the profile repository, lets the user mark one color as selected,
 * and saves that choice before leaving the screen. load starts the fetch, and UI events come in
 * through onEvent, which either rewrites the selection flags in the UI state or sends the update
 * request. Each repository call moves the fetch state from Loading to None, or to Error on
 * failure. A successful save pushes an Exit navigation event.
 */
package com.quarevio.app.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.profile.modal.UpdateCarColorRequest
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.domain.profile.model.CarColor
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class CarColorSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<CarColorSelectorViewModel.UiState, CarColorSelectorViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    /**
     * carColors stays null until a fetch returns data, and enableSave turns true on the first
     * selection and is never reset here.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val carColors: List<CarColor>? = null,
        val enableSave: Boolean = false
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }

    sealed class CarColorSelectorViewModelEvent {
        object OnSaveConfigurationPress : CarColorSelectorViewModelEvent()
        data class OnColorSelected(val carColor: CarColor) : CarColorSelectorViewModelEvent()
    }

    override fun load() {
        getCarColors()
    }

    /**
     * Save reads the selection from the current UI state, so pressing save before any color is
     * selected sends the fallback id.
     */
    fun onEvent(event: CarColorSelectorViewModelEvent) {
        when(event) {
            CarColorSelectorViewModelEvent.OnSaveConfigurationPress -> updateCarColor()
            is CarColorSelectorViewModelEvent.OnColorSelected -> {
                updateSelection(event.carColor.id)
            }
        }
    }

    private fun getCarColors() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when(val result = profileRepository.fetchCarColors()) {
                is DataResult.Success -> {
                    // A success with null data leaves the fetch state at Loading and the list
                    // unchanged.
                    result.data?.let { carColors ->
                        setFetchState(FetchState.None())
                        setUiState {
                            it.copy(
                                carColors = carColors
                            )
                        }
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
                else -> {}
            }
        }
    }

    private fun updateCarColor() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // Falls back to color id 1 when no color is selected
            val colorId = uiState.carColors?.firstOrNull { it.isSelected }?.id ?: 1
            val request = UpdateCarColorRequest(colorId)
            when (val result = profileRepository.updateCarColor(request)) {
                is DataResult.Success -> {
                    // As with fetching, a success with null data keeps Loading set and pushes no
                    // Exit.
                    result.data?.let {
                        setFetchState(FetchState.None())
                        pushNavigationEvent(NavigationEvent.Exit)
                    }
                }
                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
                else -> {}
            }
        }
    }

    /**
     * Only the matching id ends up selected and every other flag is cleared, so selecting id 3 in
     * [1 selected, 2, 3] leaves just 3 selected. If the list is still null it stays null, yet save
     * is enabled anyway.
     */
    private fun updateSelection(selectedId: Int) {
        val updatedList = uiState.carColors?.map { type ->
            type.copy(isSelected = type.id == selectedId)
        }

        setUiState {
            it.copy(
                carColors = updatedList,
                enableSave = true
            )
        }
    }
}
