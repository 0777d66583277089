/*
 * Loads one plan's recharge info, subscription info and saved cards for the plan id taken from
 * saved state, and merges each result into a single immutable UiState. It also turns button
 * presses into one-shot navigation events. load starts all three requests as separate coroutines
 * in viewModelScope and sets a loading fetch state, which only the subscription request clears.
 * Both the recharge and the subscription results write planType and cardDetail, so whichever
 * finishes last decides those fields. The card list only toggles displayEmptyCard.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.card.model.CardDetails
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.RechargePlanInfo
import com.quarevio.app.domain.plan_americano.model.SuscriptionInfo
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.assignPlanType
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class AmericanoPlanDetailsViewModel @Inject constructor(
    private val americanoRepository: PlanAmericanoRepository,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<AmericanoPlanDetailsViewModel.UiState, AmericanoPlanDetailsViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    /**
     * checkNotNull throws IllegalStateException at construction if the "open_plan_id" key is
     * missing. The id is kept as a String and converted with toInt in each request, so a
     * non-numeric value throws NumberFormatException inside those coroutines, not here.
     */
    private val planId = checkNotNull(savedStateHandle.get<String>("open_plan_id"))

    /**
     * The fetches are launched, not awaited, so load returns right after setting Loading, and the
     * call order below does not fix the order in which results arrive.
     */
    override fun load() {
        setFetchState(FetchState.Loading())
        getRechargePlanInfo()
        getSuscriptionInfo()
        getCards()
    }

    /**
     * Nullable fields stay null until their request succeeds. displayEmptyCard starts true, so the
     * empty-card view shows until getCards reports a list that is not empty.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val suscriptionInfo: SuscriptionInfo? = null,
        val showDeleteDialog: Boolean = false,
        val displayEmptyCard: Boolean = true,
        val cardDetail: CardDetails? = null,
        val rechargePlanInfo: RechargePlanInfo? = null,
        val planType: PlanTypeEnum? = null
    ) : BaseStateViewModel.UiState

    /**
     * Each object is a destination pushed once through pushNavigationEvent; onEvent and
     * rechargeHistoricClicked are the only places here that push them.
     */
    sealed class NavigationEvent {
        object OpenPlanRenewalScreen : NavigationEvent()
        object OpenAddNewCardScreen : NavigationEvent()
        object OpenEditConfigScreen : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
        object OpenHowUsePlanRechargeScreen : NavigationEvent()
        object OpenHowUsePlanWaterScreen : NavigationEvent()
        object OpenHowUsePlanAmericanoScreen : NavigationEvent()
        object OpenResumeScheduleRehcargeScreen : NavigationEvent()
        object RechargeHistoricScreen : NavigationEvent()
        object Exit : NavigationEvent()
    }

    sealed class AmericanoPlanDetailsViewModelEvent {
        object OnPlanRenewPressed : AmericanoPlanDetailsViewModelEvent()
        object OnAddNewCardPressed : AmericanoPlanDetailsViewModelEvent()
        object OnEditConfigPressed : AmericanoPlanDetailsViewModelEvent()
        object OnPrivacyPressed : AmericanoPlanDetailsViewModelEvent()
        object OnHowUsedPlanRechargePressed : AmericanoPlanDetailsViewModelEvent()
        object OnHowUsedPlanWaterPressed : AmericanoPlanDetailsViewModelEvent()
        object OnHowUsedPlanAmericanoPressed : AmericanoPlanDetailsViewModelEvent()
        object OnRechargeHistoricClicked : AmericanoPlanDetailsViewModelEvent()
    }


    /**
     * Each press maps to exactly one navigation event, pushed from a coroutine in viewModelScope.
     * No branch here changes UiState.
     */
    fun onEvent(event: AmericanoPlanDetailsViewModelEvent) {
        when (event) {
            AmericanoPlanDetailsViewModelEvent.OnRechargeHistoricClicked -> {
                rechargeHistoricClicked()
            }

            AmericanoPlanDetailsViewModelEvent.OnPlanRenewPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPlanRenewalScreen)
            }

            AmericanoPlanDetailsViewModelEvent.OnAddNewCardPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenAddNewCardScreen)
            }

            AmericanoPlanDetailsViewModelEvent.OnEditConfigPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenEditConfigScreen)
            }

            AmericanoPlanDetailsViewModelEvent.OnPrivacyPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenPrivacyScreen)
            }

            AmericanoPlanDetailsViewModelEvent.OnHowUsedPlanRechargePressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenHowUsePlanRechargeScreen)
            }

            AmericanoPlanDetailsViewModelEvent.OnHowUsedPlanWaterPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenHowUsePlanWaterScreen)
            }

            AmericanoPlanDetailsViewModelEvent.OnHowUsedPlanAmericanoPressed -> viewModelScope.launch {
                pushNavigationEvent(NavigationEvent.OpenHowUsePlanAmericanoScreen)
            }
        }
    }

    private fun getRechargePlanInfo() {
        viewModelScope.launch {
            // Error and Loading are ignored, so on failure rechargePlanInfo stays null and the
            // fetch state is not touched here. A Success with null data still writes null info, a
            // planType derived from a null name, and a card with null number and brand.
            when (val resource = americanoRepository.getRechargePlanInfo(planId.toInt())) {
                is Resource.Error -> {}
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // The card gets empty holder name, cvc and expDate, and is marked selected;
                    // only number and brand come from the response. This replaces any cardDetail
                    // already set by getSuscriptionInfo.
                    setUiState {
                        copy(
                            rechargePlanInfo = resource.data,
                            planType = resource.data?.name.assignPlanType(),
                            cardDetail = CardDetails(
                                cardHolderName = "",
                                cvc = "",
                                expDate = "",
                                cardNumber = resource.data?.cardNumber,
                                brand = resource.data?.brandCard,
                                isSelected = true
                            )
                        )
                    }
                }
            }

        }
    }

    private fun rechargeHistoricClicked() {
        viewModelScope.launch {
            pushNavigationEvent(NavigationEvent.RechargeHistoricScreen)
        }
    }

    private fun getCards() {
        viewModelScope.launch {
            // The repository returns a flow, so every emitted Success updates the flag;
            // non-success emissions are dropped. A null list gives false because null == true is
            // false. For example, data null gives false, an empty list gives true, and one card
            // gives false.
            americanoRepository.getCards().collect { resource ->
                when (resource) {
                    is Resource.Success -> {
                        setUiState {
                            copy(
                                displayEmptyCard = resource.data?.isEmpty() == true
                            )
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    private fun getSuscriptionInfo() {
        viewModelScope.launch {

            // This request returns a DataResult rather than a Resource. On success with null data,
            // let skips the state update, but loading is still cleared below.
            when (val resource = americanoRepository.getSuscriptionInfo(planId.toInt())) {
                is DataResult.Success -> {


                    resource.data?.let {
                        // The card is built the same way as in getRechargePlanInfo. If this
                        // coroutine finishes after that one, its planType and cardDetail overwrite
                        // the recharge values.
                        setUiState {
                            copy(
                                suscriptionInfo = resource.data,
                                planType = resource.data.name.assignPlanType(),
                                cardDetail = CardDetails(
                                    cardHolderName = "",
                                    cvc = "",
                                    expDate = "",
                                    cardNumber = resource.data.cardNumber,
                                    brand = resource.data.brandCard,
                                    isSelected = true
                                )
                            )
                        }
                    }

                    // Runs even when resource.data is null, so the loading state is cleared one
                    // second (1000 ms) after any successful subscription response. The error
                    // branch below clears it at once.
                    delay(1000)
                    setFetchState(FetchState.None())

                }

                is DataResult.Error -> {
                    // On error suscriptionInfo keeps its previous value, and only the fetch state
                    // changes.
                    setFetchState(FetchState.None())
                }
            }
        }
    }
}
