/*
 * View model for a screen where the user picks one car type from a list and saves it to the
 * profile. load fetches the list from ProfileRepository into UiState. Each selection event
 * rewrites the isSelected flags and enables saving. The save event sends the selected id and, on a
 * successful response with data, pushes Exit. Both network calls set a Loading fetch state first
 * and set None once a result arrives.
 */
package com.quarevio.app.ui.profile

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.profile.modal.UpdateCarTypeRequest
import com.quarevio.app.domain.profile.ProfileRepository
import com.quarevio.app.domain.profile.model.CarType
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class CarTypeSelectorViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val profileRepository: ProfileRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<CarTypeSelectorViewModel.UiState, CarTypeSelectorViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {

    /**
     * carTypes stays null until a fetch succeeds with data, and enableSave stays false until the
     * first selection event.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val carTypes: List<CarType>? = null,
        val enableSave: Boolean = false
    ) : BaseStateViewModel.UiState

    sealed class CarTypeSelectorViewModelEvent {
        object OnSaveConfigurationPress : CarTypeSelectorViewModelEvent()
        data class OnCarTypeSelected(val carType: CarType) : CarTypeSelectorViewModelEvent()
    }

    sealed class NavigationEvent {
        object OpenPrivacyScreen : NavigationEvent()
        object Exit : NavigationEvent()
    }

    override fun load() {
        getCarTypes()
    }

    /**
     * Selection passes on only the id, so the list kept in UiState, not the event's CarType,
     * decides the selected flags.
     */
    fun onEvent(event: CarTypeSelectorViewModelEvent) {
        when (event) {
            is CarTypeSelectorViewModelEvent.OnCarTypeSelected -> {
                updateSelection(event.carType.id)
            }

            CarTypeSelectorViewModelEvent.OnSaveConfigurationPress -> {
                updateCarTypes()
            }
        }
    }

    private fun getCarTypes() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val result = profileRepository.fetchCarTypes()) {
                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    // On success with null data, loading is cleared but the list is left as it
                    // was.
                    val data = result.data ?: return@launch
                    setUiState {
                        it.copy(carTypes = data)
                    }
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun updateCarTypes() {
        setFetchState(FetchState.Loading())

        viewModelScope.launch {
            // Falls back to car type id 1 when nothing is selected
            val selectedCarTypeId = uiState.carTypes?.firstOrNull { it.isSelected }?.id ?: 1

            val request = UpdateCarTypeRequest(selectedCarTypeId)

            when (val result = profileRepository.updateCarType(request)) {
                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    // Exit is pushed only when the response carries data; null data leaves the
                    // screen open with no error shown.
                    result.data ?: return@launch
                    pushNavigationEvent(NavigationEvent.Exit)
                }

                is DataResult.Error -> {
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(result.exception.message))
                }
            }
        }
    }

    private fun updateSelection(typeId: Int) {
        // With ids 1, 2, 3 and typeId 2, the flags become false, true, false, so at most one item
        // per matching id is selected; if carTypes is null, updatedList is null but enableSave
        // still becomes true.
        val updatedList = uiState.carTypes?.map {
            it.copy(isSelected = it.id == typeId)
        }
        setUiState { currentState ->
            currentState.copy(carTypes = updatedList, enableSave = true)
        }
    }
}
