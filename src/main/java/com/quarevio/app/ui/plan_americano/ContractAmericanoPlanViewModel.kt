/*
 * Drives a screen for contracting a plan. The UI sends Action values to onEvent, which either
 * updates one immutable UiState held in a state flow or emits one-off navigation events on a
 * separate shared flow. Recharge options are fetched as soon as the view model is created, and the
 * recommended amount and frequency are preselected. The selected card loads only when GetCard
 * arrives. Plan arguments come in as a JSON string and are parsed before the plan selection and
 * plan type are derived from them.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.mi_quarevio_nav.model.AvailablePlan
import com.quarevio.app.domain.mi_quarevio_nav.model.PlanType
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.RechargeOptions
import com.quarevio.app.ui.extension.assignPlanType
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repository. All network work runs in viewModelScope, so it is cancelled when
 * the view model is cleared.
 */
@HiltViewModel
class ContractAmericanoPlanViewModel @Inject constructor(
    private val planAmericanoRepository: PlanAmericanoRepository,
) : ViewModel() {

    /**
     * Every change goes through copy inside update, so collectors of uiState receive whole
     * snapshots instead of separate field changes.
     */
    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * This flow has no replay and no buffer. Emit suspends until current collectors take the
     * event, and an event emitted while nothing collects is dropped rather than kept for a later
     * subscriber.
     */
    private val _navigationEventFlow = MutableSharedFlow<NavigationEvent>()
    val navigationEventFlow = _navigationEventFlow.asSharedFlow()

    suspend fun pushNavigationEvent(event: NavigationEvent) {
        _navigationEventFlow.emit(event)
    }

    init {
        // Starts the first load on construction. The GetRechargeOptions action repeats the same
        // request later.
        getRechargeOptions()
    }

    /**
     * This is the single entry point for UI input. Visibility flags and selected ids are written
     * inline, and every other action is handed to a private handler.
     */
    fun onEvent(event: Action) {
        when (event) {
            Action.OnSubmit -> onSubmit()
            is Action.OnSaveArgsData -> onSaveArgsData(event.args)
            is Action.OnSelectedPlanChange -> onSelectedPlanChange(event.selectedPlanPrice)
            Action.OnAutomaticRenovationChange -> onAutomaticRenovationChange()
            Action.OnTermsChange -> onTermsChange()
            Action.GetCard -> getCards()
            is Action.OnShowDialogAutomaticRenovationClick -> {
                onShowDialogAutomaticRenovationClick(event.show)
            }

            Action.GetRechargeOptions -> getRechargeOptions()
            is Action.ShowModalFrequency -> {
                _uiState.update { currentState ->
                    currentState.copy(showModelFrequency = event.isVisible)
                }
            }

            is Action.ShowModalRecharge -> {
                _uiState.update { currentState ->
                    currentState.copy(showModelRecharge = event.isVisible)
                }
            }

            is Action.OnFrequencyIdSelected -> {
                _uiState.update { currentState ->
                    currentState.copy(frequencyId = event.id)
                }
            }

            is Action.OnRechargeIdSelected -> {
                _uiState.update { currentState ->
                    currentState.copy(rechargeId = event.id)
                }
            }

            // Launched in a coroutine because emitting can suspend until the screen's collector
            // receives the event.
            Action.OnPrivacyPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenWebViewPrivacyNotice)
            }

            Action.OnTermsPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenWebViewTerms)
            }
        }
    }

    // Loads the recharge options and preselects the recommended amount and frequency
    private fun getRechargeOptions() {
        viewModelScope.launch {
            // Success with null data leaves the state untouched. Error clears isLoading and stores
            // the exception message as anyError.
            when (val result = planAmericanoRepository.getRechargeOptions()) {
                is DataResult.Success -> {
                    // Example: with amount ids 10 and 20 where only 20 is recommended, rechargeId
                    // becomes "20". find takes the first flagged entry, and each reload overwrites
                    // any id the user picked earlier.
                    result.data?.let { data ->
                        val idAmountSelected =
                            data.rechargeAmounts.find { it.recommended }?.amountRechargeId?.toString()
                        // Same rule as the amount: without a recommended frequency this stays
                        // null.
                        val idFrequencyAmountSelected =
                            data.rechargeFrequencies.find { it.recommended }?.frequencyRechargeId?.toString()

                        _uiState.update { currentState ->
                            currentState.copy(
                                rechargeOptions = data,
                                rechargeId = idAmountSelected,
                                frequencyId = idFrequencyAmountSelected
                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    _uiState.update { currentState ->
                        currentState.copy(
                            isLoading = false, anyError = result.exception.message
                        )
                    }
                }
            }
        }
    }

    private fun getCards() {
        viewModelScope.launch {
            // Collects until the flow completes. Each GetCard action starts another collector, so
            // repeated actions run parallel collections that all write to the same state.
            planAmericanoRepository.getCards().collect { result ->
                when (result) {
                    is Resource.Error -> {
                        _uiState.update { currentState ->
                            currentState.copy(
                                isLoading = false, anyError = result.message
                            )
                        }
                    }

                    is Resource.Loading -> {
                        // Loading only raises the flag; the previous cardDetail stays until
                        // Success or Error replaces the state.
                        _uiState.update { currentState ->
                            currentState.copy(
                                isLoading = true
                            )
                        }
                    }

                    is Resource.Success -> {
                        // The card kept is the first one flagged isSelected. With no flagged card
                        // or null data, cardDetail becomes null and any earlier card is cleared.
                        _uiState.update { currentState ->
                            val selectedCard = result.data?.find {
                                it.isSelected
                            }

                            currentState.copy(
                                isLoading = false, cardDetail = selectedCard
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores the requested visibility directly rather than toggling it, so the caller decides
     * between showing and hiding.
     */
    private fun onShowDialogAutomaticRenovationClick(showDialog: Boolean) {
        _uiState.update { currentState ->
            currentState.copy(
                isAutomaticRenovationShowed = showDialog
            )
        }
    }

    private fun onSubmit() {

    }

    private fun onSaveArgsData(argsData: String) {
        // A new Moshi instance is built on each call, and KotlinJsonAdapterFactory lets it build
        // reflection-based adapters for Kotlin classes. fromJson returns null for a JSON null
        // literal and throws on malformed input, which then propagates out of onEvent.
        val moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(AvailablePlan::class.java)
        val args = jsonAdapter.fromJson(argsData)

        _uiState.update { currentState ->
            currentState.copy(args = args)
        }

        // The first plan type is used as a default only while nothing is selected, so redelivering
        // args keeps the user's choice. A missing or empty planTypes list leaves planSelected
        // null.
        if (_uiState.value.planSelected == null) {
            _uiState.update { currentState ->
                currentState.copy(
                    planSelected = args?.planTypes?.getOrNull(0)
                )
            }
        }

        // This must run after args is stored, because it reads planId back from the state written
        // just above.
        _uiState.update { currentState ->
            currentState.copy(
                planType = _uiState.value.args?.planId.assignPlanType()
            )
        }
    }

    private fun onSelectedPlanChange(selectedPlanType: PlanType) {
        _uiState.update { currentState ->
            currentState.copy(
                planSelected = selectedPlanType
            )
        }
    }

    /**
     * Flips the stored value, so two consecutive events restore the original.
     */
    private fun onAutomaticRenovationChange() {
        _uiState.update { currentState ->
            currentState.copy(
                automaticRenovation = !_uiState.value.automaticRenovation
            )
        }
    }

    /**
     * Same toggle rule as automaticRenovation, applied to the terms flag.
     */
    private fun onTermsChange() {
        _uiState.update { currentState ->
            currentState.copy(
                terms = !_uiState.value.terms
            )
        }
    }

    /**
     * Objects carry no data. Data classes carry the value their handler writes into UiState.
     */
    sealed class Action {
        object OnSubmit : Action()
        data class OnSaveArgsData(val args: String) : Action()
        data class OnSelectedPlanChange(val selectedPlanPrice: PlanType) : Action()
        object OnAutomaticRenovationChange : Action()
        object OnTermsChange : Action()
        object GetCard : Action()
        data class OnShowDialogAutomaticRenovationClick(val show: Boolean) : Action()
        object GetRechargeOptions : Action()
        data class ShowModalFrequency(val isVisible: Boolean) : Action()
        data class ShowModalRecharge(val isVisible: Boolean) : Action()
        data class OnFrequencyIdSelected(val id: String?) : Action()
        data class OnRechargeIdSelected(val id: String?) : Action()
        object OnPrivacyPressed : Action()
        object OnTermsPressed : Action()
    }

    sealed class NavigationEvent {
        object OpenWebViewPrivacyNotice : NavigationEvent()
        object OpenWebViewTerms : NavigationEvent()
    }

    /**
     * The defaults describe the screen before any load: nothing loading, no error, no card, no
     * plan, and both modals hidden. frequencyId and rechargeId hold option ids as strings,
     * matching the toString conversion used when preselecting recommended options.
     */
    data class UiState(
        val isLoading: Boolean = false,
        val anyError: String? = null,
        val isAutomaticRenovationShowed: Boolean = false,
        val cardDetail: CardDetails? = null,
        val txtFieldName: String = "",
        val args: AvailablePlan? = null,
        val planSelected: PlanType? = null,
        val automaticRenovation: Boolean = false,
        val terms: Boolean = false,
        val showModelRecharge: Boolean = false,
        val showModelFrequency: Boolean = false,
        val planType: PlanTypeEnum? = null,
        val frequencyId: String? = null,
        val rechargeId: String? = null,
        val rechargeOptions: RechargeOptions? = null
    )
}
