/*
 * Drives the recharge-plan settings screen: it decodes renewal data passed as JSON in the saved
 * state, loads recharge options, tracks the chosen frequency and amount ids, and submits them as a
 * plan update. load() must run first, because it copies the decoded renewal data into the state
 * and starts the options fetch. getRechargeOptions then seeds every selection from that renewal
 * data or from the recommended options. onEvent turns UI actions into state copies or navigation,
 * and updatePlan sends the current ids and opens the payment result screen after success or
 * failure.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.plan_americano.model.UpdatePlanInfoRechargeRequestDTO
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.RechargeOptions
import com.quarevio.app.domain.plan_americano.model.SuscriptionPlan
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class PlanConfigViewModel @Inject constructor(
    private val planAmericanoRepository: PlanAmericanoRepository,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<PlanConfigViewModel.UiState, PlanConfigViewModel.NavigationEvent>(
    initialUiState = UiState(),
    application = applicationContext as SuperApp
) {
    /**
     * Set once in init and never changed afterwards; it is null if the adapter returns null for
     * the JSON.
     */
    private val renewData: NavigationData.PlanRenewalData?

    init {
        // checkNotNull throws IllegalStateException when the key is missing, so the view model
        // cannot be built without this navigation argument.
        val dataJson = checkNotNull(savedStateHandle.get<String>("renwal_screen_data"))
        // Adding KotlinJsonAdapterFactory last lets Moshi build the PlanRenewalData adapter by
        // reflection when no other adapter matches.
        val moshi: Moshi = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(NavigationData.PlanRenewalData::class.java)
        renewData = jsonAdapter.fromJson(dataJson)
    }

    sealed class NavigationEvent {
        object OpenPrivacyScreen : NavigationEvent()
        object OpenPaymentResultScreen : NavigationEvent()
        object OpenPlanSuspention : NavigationEvent()
        object Exit : NavigationEvent()
    }

    sealed class Action {
        data class ShowModalFrequency(val isVisible: Boolean) : Action()
        data class ShowModalRecharge(val isVisible: Boolean) : Action()
        data class OnFrequencyIdSelected(val id: String) : Action()
        data class OnRechargeIdSelected(val id: String) : Action()
        data class OnRechargeIdSelectedTemp(val id: String) : Action()
        data class OnFrequencyIdSelectedTemp(val id: String) : Action()
        object OnPauseReloadPress : Action()
        object OnSaveConfigurationPress : Action()
    }

    /**
     * Each Temp id is written only by its own action and never copied into frequencyId or
     * rechargeId, and only those two committed ids reach the update request.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val showModelRecharge: Boolean = false,
        val showModelFrequency: Boolean = false,
        val frequencyId: String? = null,
        val rechargeId: String? = null,
        val rechargeIdTemp: String? = null,
        val frequencyIdTemp: String? = null,
        val rechargeOptions: RechargeOptions? = null,
        val suscriptionPlan: SuscriptionPlan? = null,
        val planRenewalData: NavigationData.PlanRenewalData? = null

    ) : BaseStateViewModel.UiState

    /**
     * planRenewalData is put into the state before the fetch starts, because getRechargeOptions
     * reads it through prev to seed the selections.
     */
    override fun load() {
        setFetchState(FetchState.Loading())
        setUiState { uiState ->
            uiState.copy(
                planRenewalData = renewData
            )
        }
        getRechargeOptions()
    }

    /**
     * Selection actions each overwrite one field and do not validate the id; the two press actions
     * start navigation or a network call.
     */
    fun onEvent(event: Action) {
        when (event) {
            is Action.ShowModalFrequency -> {
                setUiState { uiState -> uiState.copy(showModelFrequency = event.isVisible) }
            }

            is Action.ShowModalRecharge -> {
                setUiState { uiState -> uiState.copy(showModelRecharge = event.isVisible) }

            }

            is Action.OnFrequencyIdSelected -> {
                setUiState { uiState -> uiState.copy(frequencyId = event.id) }
            }

            is Action.OnRechargeIdSelected -> {
                setUiState { uiState -> uiState.copy(rechargeId = event.id) }
            }

            is Action.OnRechargeIdSelectedTemp -> {
                setUiState { uiState -> uiState.copy(rechargeIdTemp = event.id) }
            }

            is Action.OnFrequencyIdSelectedTemp -> {
                setUiState { uiState -> uiState.copy(frequencyIdTemp = event.id) }
            }

            Action.OnPauseReloadPress -> {
                // This only navigates and changes no state.
                viewModelScope.launch {
                    pushNavigationEvent(
                        NavigationEvent.OpenPlanSuspention
                    )
                }
            }

            Action.OnSaveConfigurationPress -> {
                updatePlan()
            }

        }
    }

    private fun getRechargeOptions() {
        viewModelScope.launch {
            when (val result = planAmericanoRepository.getRechargeOptions()) {
                is DataResult.Success -> {
                    result.data?.let { rechargeOptions: RechargeOptions ->
                        setFetchState(FetchState.None())
                        // Renewal data takes precedence over recommendations. For example, a
                        // renewal frequencyId of 3 yields "3". Without it, the first frequency
                        // flagged recommended is used, so id 2 gives "2". If no option is
                        // recommended, the field is null. The committed and Temp ids start with
                        // the same values.
                        setUiState { prev ->
                            prev.copy(
                                frequencyId = prev.planRenewalData?.frequencyId?.toString()
                                    ?: rechargeOptions.rechargeFrequencies.firstOrNull {
                                        it.recommended
                                    }?.frequencyRechargeId?.toString(),
                                rechargeId = prev.planRenewalData?.rechargeId?.toString()
                                    ?: rechargeOptions.rechargeAmounts.firstOrNull {
                                        it.recommended
                                    }?.amountRechargeId?.toString(),
                                rechargeIdTemp = prev.planRenewalData?.rechargeId?.toString()
                                    ?: rechargeOptions.rechargeAmounts.firstOrNull {
                                        it.recommended
                                    }?.amountRechargeId?.toString(),
                                frequencyIdTemp = prev.planRenewalData?.frequencyId?.toString()
                                    ?: rechargeOptions.rechargeFrequencies.firstOrNull {
                                        it.recommended
                                    }?.frequencyRechargeId?.toString(),
                                rechargeOptions = rechargeOptions

                            )
                        }
                    }
                }

                is DataResult.Error -> {
                    // The error carries the exception message and is replaced by None straight
                    // away, which clears the Loading state set in load().
                    setFetchState(FetchState.Error(result.exception.message))
                    setFetchState(FetchState.None())
                }
            }
        }
    }

    private fun updatePlan() {
        setFetchState(FetchState.Loading())
        // Ids are kept as strings in the state and parsed back here, and any missing value becomes
        // 0. For example, planId 12, rechargeId "5" and frequencyId null give (12, 5, 0).
        val data: UpdatePlanInfoRechargeRequestDTO =
            UpdatePlanInfoRechargeRequestDTO(
                planRecargaClientId = uiState.planRenewalData?.planId ?: 0,
                amountRechargeId = uiState.rechargeId?.toInt() ?: 0,
                frequencyRechargeId = uiState.frequencyId?.toInt() ?: 0
            )
        viewModelScope.launch {
            when (val result = planAmericanoRepository.updatePlanRecharge(data)) {
                is DataResult.Success -> {
                    // Only non-null data stores the plan, clears the loading state and navigates.
                    result.data?.let { suscriptionPlan ->
                        setFetchState(FetchState.None())
                        setUiState { prev ->
                            prev.copy(
                                suscriptionPlan = suscriptionPlan
                            )
                        }
                        pushNavigationEvent(
                            NavigationEvent.OpenPaymentResultScreen
                        )
                    }

                }

                is DataResult.Error -> {
                    // On failure a SuscriptionPlan is built in its place from the exception's
                    // image, message and title, with the fixed 400, zeros and false in the other
                    // positions, so the result screen has data to show.
                    setUiState { prev ->
                        prev.copy(
                            suscriptionPlan = SuscriptionPlan(
                                400,
                                0.0,
                                false,
                                result.exception.getImageError(),
                                result.exception.message,
                                false,
                                result.exception.getTitle(),
                                0.0,
                                0
                            )

                        )
                    }
                    setFetchState(FetchState.None())
                    // Success and failure both end on the payment result screen, and
                    // suscriptionPlan tells them apart.
                    pushNavigationEvent(
                        NavigationEvent.OpenPaymentResultScreen
                    )
                }
            }
        }
    }


}
