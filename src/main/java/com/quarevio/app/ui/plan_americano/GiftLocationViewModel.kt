/*
 * A Hilt view model that keeps one state flow for a screen where the user picks a gift delivery
 * location and places the gift order. On creation it loads cities and delivery locations from the
 * repository. The screen sends GiftLocationUIEvent values to onEvent, which passes each one to a
 * private handler that replaces the state with a copy changing one or two fields. deliveryFilter
 * derives the visible list from the per-city locations and the search text. Confirming builds the
 * order request from the selected location and the plan client id stored by OnSaveArgsData, so
 * that event must arrive first for the request to carry the id.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.data.plan_americano.model.CreateOrderGiftRequestDTO
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.City
import com.quarevio.app.domain.plan_americano.model.DeliveryLocation
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.launch

@HiltViewModel
class GiftLocationViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val planAmericanoRepository: PlanAmericanoRepository,
    @ApplicationContext private val applicationContext: Context
) : ViewModel() {
    /**
     * Each handler reads the current value and writes back a copy, so any field not named in copy
     * keeps its previous value.
     */
    private val _giftLocationUIState = MutableStateFlow(GiftLocationUIState())
    val giftLocationUIState = _giftLocationUIState.asStateFlow()

    // Locations of the selected city, narrowed down by the search text when it is not blank
    val deliveryFilter = giftLocationUIState.transform {
        // Whitespace-only text counts as blank, so the per-city list passes through unchanged and
        // unfiltered.
        if (it.searchText.isBlank()) {
            emit(it.deliveryLocationsByCity)
        } else {
            // Whether a location matches is decided entirely by DeliveryLocation.matchSearchQuery;
            // the filter keeps the original order of deliveryLocationsByCity.
            val result = it.deliveryLocationsByCity.filter { location ->
                location.matchSearchQuery(it.searchText)
            }
            // The derived flow runs in viewModelScope, keeps collecting upstream for 5000 ms after
            // its last collector leaves, and starts from the list present at construction, before
            // getGiftLocations has filled anything in.
            emit(result)
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        _giftLocationUIState.value.deliveryLocationsByCity
    )

    /**
     * Property initializers above run first, so deliveryFilter already exists when the load
     * starts.
     */
    init {
        getGiftLocations()
    }

    /**
     * Each branch forwards the event's payload to exactly one handler; OnConfirmDeliveryLocation
     * and ClearError are matched without is because they carry no data.
     */
    fun onEvent(event: GiftLocationUIEvent) {
        when (event) {
            is GiftLocationUIEvent.OnSearchTextChange -> {
                onSearchTextChange(event.searchText)
            }
            is GiftLocationUIEvent.OnLocationSelectedDialogClick -> {
                onLocationSelectedDialogClick(event.show, event.deliveryLocationId)
            }
            is GiftLocationUIEvent.OnCitiesSelectedDialogClick -> {
                onCitiesSelectedDialogClick(event.show)
            }
            is GiftLocationUIEvent.OnCitieSelected -> {
                onCitieSelected(event.citySelected)
            }
            is GiftLocationUIEvent.UpdateDeliveryLocationByCity -> {
                updateDeliveryLocationByCity(event.deliveryLocationsByCity)
            }
            is GiftLocationUIEvent.OnShowCancelDeliveryLocationDialog -> {
                onShowCancelDeliveryLocationDialog(event.cancelDeliveryLocDialog)
            }
            is GiftLocationUIEvent.OnShowConfirmDeliveryLocationDialog -> {
                onShowConfirmDeliveryLocationDialog(event.confirmDeliveryLocDialog)
            }
            is GiftLocationUIEvent.OnUpdateDeliverySelected -> {
                onUpdateDeliverySelected(event.deliveryLocationSelected)
            }
            GiftLocationUIEvent.OnConfirmDeliveryLocation -> {
                onConfirmDeliveryLocation()
            }
            is GiftLocationUIEvent.OnSaveArgsData -> {
                onSaveArgsData(event.args)
            }
            GiftLocationUIEvent.ClearError -> {
                clearError()
            }
            is GiftLocationUIEvent.OnGetTextSize -> {
                onGetTextSize(event.textSize)
            }
        }
    }

    private fun onGetTextSize(textSize: Float) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            textSize = textSize
        )
    }

    private fun onConfirmDeliveryLocation() {
        createOrderGift()
    }

    /**
     * The stored value becomes planClientId in the request built by createOrderGift.
     */
    private fun onSaveArgsData(args: Int) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            planClienteId = args
        )
    }

    /**
     * Passing null clears the selection, which makes createOrderGift send 0 for both location ids.
     */
    private fun onUpdateDeliverySelected(deliveryLocationSelected: DeliveryLocation?) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            deliveryLocationSelected = deliveryLocationSelected
        )
    }

    private fun onShowCancelDeliveryLocationDialog(cancelDeliveryLocDialog: Boolean) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            showCancelDeliveryLocation = cancelDeliveryLocDialog
        )
    }

    private fun onShowConfirmDeliveryLocationDialog(confirmDeliveryLocDialog: Boolean) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            showConfirmDeliveryLocation = confirmDeliveryLocDialog
        )
    }

    /**
     * Only the per-city list is replaced; deliveryLocationsFull keeps the complete set from the
     * load, so the caller can narrow it again for another city.
     */
    private fun updateDeliveryLocationByCity(deliveryLocationsByCity: List<DeliveryLocation>) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            deliveryLocationsByCity = deliveryLocationsByCity
        )
    }

    /**
     * A null city is stored as an empty string so citySelected itself is never null.
     */
    private fun onCitieSelected(citySelected: String?) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            citySelected = citySelected ?: ""
        )
    }

    private fun onCitiesSelectedDialogClick(showDialog: Boolean) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            showCitiesSelectedDialog = showDialog
        )
    }

    private fun onLocationSelectedDialogClick(showDialog: Boolean, deliveryLocationId: Int?) {
        if (!showDialog || deliveryLocationId == null) {
            _giftLocationUIState.value = giftLocationUIState.value.copy(
                showLocationSelectedDialog = showDialog
            )
            return
        }
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            showLocationSelectedDialog = showDialog
        )
    }

    /**
     * Every emission of the repository flow is turned into a state change, so the state goes
     * through loading before it reaches either success or error.
     */
    private fun getGiftLocations() {
        viewModelScope.launch {
            planAmericanoRepository.getDeliveryLocations().collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _giftLocationUIState.value = giftLocationUIState.value.copy(
                            isLoading = true
                        )
                    }

                    is Resource.Success -> {
                        // For received cities [A, B] the stored list becomes [all cities, A, B],
                        // where the first entry has locationId -1 and starts selected. Both the
                        // full and the per-city location lists get the same received list, so
                        // every location is shown at first. When data is null, giftLocation
                        // becomes null and both lists are empty.
                        _giftLocationUIState.value = giftLocationUIState.value.copy(
                            isLoading = false,
                            // An "all cities" entry is put in front of the received cities
                            giftLocation = resource.data?.copy(
                                cities = mutableListOf(
                                    City(
                                        locationId = -1,
                                        shortName = applicationContext.getString(R.string.all_cities),
                                        name = applicationContext.getString(R.string.all_cities),
                                        selected = true
                                    )
                                ).apply {
                                    addAll(resource.data.cities)
                                }
                            ),
                            deliveryLocationsFull = resource.data?.deliveryLocations ?: listOf(),
                            deliveryLocationsByCity = resource.data?.deliveryLocations ?: listOf()
                        )
                    }

                    is Resource.Error -> {
                        // The error message is stored while earlier data stays in place; it
                        // remains until a ClearError event resets it.
                        _giftLocationUIState.value = giftLocationUIState.value.copy(
                            isLoading = false,
                            anyError = resource.message
                        )
                    }
                }
            }
        }
    }

    private fun createOrderGift() {
        // The request is built from the state at the moment of the call, so selection changes made
        // while it is running do not affect it. With no selection, both the destination
        // (locationId) and the origin (locationIdBranchOffice) are 0.
        val createOrderGiftRequestDTO = CreateOrderGiftRequestDTO(
            locationDestinationId = _giftLocationUIState.value.deliveryLocationSelected?.locationId ?: 0,
            locationOriginId = _giftLocationUIState.value.deliveryLocationSelected?.locationIdBranchOffice
                ?: 0,
            planClientId = _giftLocationUIState.value.planClienteId
        )
        viewModelScope.launch {
            planAmericanoRepository.createOrderGift(createOrderGiftRequestDTO).collect { resource ->
                when (resource) {
                    is Resource.Loading -> {
                        _giftLocationUIState.value = giftLocationUIState.value.copy(
                            isLoading = true
                        )
                    }

                    is Resource.Success -> {
                        // The screen can react to the order result through createOrderGift in the
                        // state.
                        _giftLocationUIState.value = giftLocationUIState.value.copy(
                            isLoading = false,
                            createOrderGift = resource.data
                        )
                    }

                    is Resource.Error -> {
                        // The error branch also writes resource.data, so a null there replaces any
                        // earlier order result.
                        _giftLocationUIState.value = giftLocationUIState.value.copy(
                            isLoading = false,
                            anyError = resource.message,
                            createOrderGift = resource.data
                        )
                    }
                }
            }
        }
    }

    /**
     * Every change to searchText makes deliveryFilter run its transform again with the new text.
     */
    private fun onSearchTextChange(searchText: String) {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            searchText = searchText
        )
    }

    /**
     * Only getGiftLocations and createOrderGift ever set a non-null anyError; this resets it to
     * null.
     */
    private fun clearError() {
        _giftLocationUIState.value = giftLocationUIState.value.copy(
            anyError = null
        )
    }
}
