package com.quarevio.app.ui.home_nav

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.R
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.home.HomeRepository
import com.quarevio.app.domain.kings_of_coffee.KingsCoffeeRepository
import com.quarevio.app.domain.shopping_cart.ShoppingCartRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HomeViewModel(
    private val homeRepository: HomeRepository,
    private val quarevioPreferences: QuarevioPreferences,
    private val shoppingCartRepository: ShoppingCartRepository,
    private val kingsCoffeeRepository: KingsCoffeeRepository
) : ViewModel() {

    /**
     * Built during construction, before any other property exists, so initUiState may only read
     * constructor parameters.
     */
    private val _uiState: MutableStateFlow<UiState> = MutableStateFlow(initUiState())

    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than queued.
     */
    private val _event: MutableSharedFlow<Event> = MutableSharedFlow()
    val event: SharedFlow<Event> = _event.asSharedFlow()

    private fun getAnswer() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = homeRepository.getSurveyPending("1")) {
                is DataResult.Success -> {
                    // Stored on every success, even when the data is null.
                    updateUiState {
                        copy(
                            dataSurvey = response.data
                        )
                    }

                    // A pending survey with answers and an order shows the survey alert
                    if (response.data?.answers != null && response.data.order != null) {
                        updateUiState { copy(showSurveyAlert = true) }
                        // The rating alert is only raised together with the survey alert, never on
                        // its own.
                        if (response.data.rateApp == true) {
                            updateUiState { copy(showRatingAlert = true) }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    private fun onShowSurveyAlert(show: Boolean) {
        updateUiState { copy(showSurveyAlert = show) }
    }

    private fun onShowRatingAlert(show: Boolean) {
        updateUiState { copy(showRatingAlert = show) }
    }

    private fun getData() {
        viewModelScope.launch {
            // This finishes before the flows below are subscribed, so cart emissions never see the
            // incomplete combos.
            shoppingCartRepository.deleteCombosIncomplete()
            // All sources are collected at once and their emissions interleave in no fixed order.
            merge(
                homeRepository.suscription,
                homeRepository.membership,
                homeRepository.promotions,
                homeRepository.shortcuts,
                homeRepository.frequents,
                homeRepository.popular,
                kingsCoffeeRepository.subscribe,
            )
                .onEach(onEachData(this@HomeViewModel))
                .onCompletion(onCompletionData(this@HomeViewModel))
                .launchIn(viewModelScope)
        }
    }

    private fun subscribeRoyalty() {
        viewModelScope.launch(Dispatchers.IO) {
            // On Loading the spinner stays on. Success and Error both turn it off and open the
            // same rules screen.
            when (val result = kingsCoffeeRepository.subscribeRoyalty()) {
                is Resource.Loading -> {
                    updateUiState {
                        copy(
                            isLoadingBenefits = true
                        )
                    }
                }

                is Resource.Success -> {
                    updateUiState {
                        copy(
                            isLoadingBenefits = false
                        )
                    }
                    // The URL is read from the state at the moment of emission.
                    emitEvent(
                        Event.NavigationEvent.OpenKingsCoffeeRules(
                            uiState.value.urlBasesKingsCoffeeUSA,
                            R.drawable.kings_coffee_toolbar_title_usa
                        )
                    )
                }

                is Resource.Error -> {
                    updateUiState {
                        copy(isLoadingBenefits = false)
                    }
                    emitEvent(
                        Event.NavigationEvent.OpenKingsCoffeeRules(
                            uiState.value.urlBasesKingsCoffeeUSA,
                            R.drawable.kings_coffee_toolbar_title_usa
                        )
                    )
                }
            }
        }
    }

    fun initUiState(): UiState =
        UiState(
            showNotifyArrival = quarevioPreferences.showNotifyArrival
        )

    /**
     * MutableStateFlow.update may rerun the block if another thread changes the state first, so
     * the block must have no side effects. This lets the IO-dispatcher coroutines update state
     * safely.
     */
    fun updateUiState(block: UiState.() -> UiState) {
        _uiState.update(block)
    }

    sealed interface Action {
        data object OnLoadScreen : Action
        data object OnChangeLocationSelected : Action
        data object OnKingsCoffeeClick : Action
        data object OnOpenGooglePlayClick : Action
        data object OnDriveChangeConfirm : Action
        data object OnDontAskAgainChange : Action
        data object OnCheckChange : Action
        data object GetAllData : Action
        data object ClearError : Action
        data object OnPlanPlusPressed : Action
        data class OnPlanSelectedEvent(val planClienteId: Int) : Action
    }
}
