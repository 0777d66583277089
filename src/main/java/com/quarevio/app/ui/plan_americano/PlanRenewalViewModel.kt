/*
 * Turns the renewal arguments passed in by navigation into screen state, and on confirmation
 * subscribes or unsubscribes the plan through the repository. At construction a JSON string from
 * the saved state is parsed into renewal data. load() derives from it whether to offer
 * subscribing, the previous screen and the plan type. onEvent then uses those values to pick one
 * of four repository calls. Each call shows loading, runs in viewModelScope and, on success,
 * stores the returned PlanRenewal and switches to the result screen; on error it stores the
 * exception message.
 */
package com.quarevio.app.ui.plan_americano

import dagger.hilt.android.lifecycle.HiltViewModel
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.PlanRenewal
import com.quarevio.app.ui.base.BaseStateViewModel
import com.quarevio.app.ui.extension.assignPlanType
import com.quarevio.app.ui.navigation.NavigationData
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PlanRenewalViewModel @Inject constructor(
    private val americanoRepository: PlanAmericanoRepository,
    savedStateHandle: SavedStateHandle,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<PlanRenewalViewModel.UiState, PlanRenewalViewModel.NavigationEvent>(
    UiState(), applicationContext as SuperApp
) {

    /**
     * The argument must be present or construction throws IllegalStateException. The parsed value
     * may still be null, so every later read goes through a safe call.
     */
    private val renewData: NavigationData.PlanRenewalData? =
        checkNotNull(savedStateHandle.get<String>("renwal_screen_data")).run {
            // A new Moshi instance is built on each construction, with the reflective Kotlin
            // adapter added after any other factories.
            val adapter = Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build()
                .adapter(NavigationData.PlanRenewalData::class.java)
            adapter.fromJson(this)
        }

    override fun load() {
        // Loading and None are set on the same thread around a synchronous state update, so the
        // loading state lasts only for that update.
        setFetchState(FetchState.Loading())
        setUiState { uiState ->
            val isSubscribe = renewData?.let {
                // This inverts the stored flag: an already subscribed plan gives false, so
                // confirming will unsubscribe, and isSubscribed false gives true. Null renewData
                // also gives false.
                if (renewData.isSubscribed) false
                else true
            } ?: false

            uiState.copy(
                hasToShowSubscribe = isSubscribe,
                prevScreen = renewData?.prevScreen,
                planType = renewData?.planType?.let {
                    // The plan type is mapped through assignPlanType. A null type stays null, and
                    // onEvent then makes no call.
                    it.assignPlanType()
                }
            )
        }
        setFetchState(FetchState.None())
    }

    fun onEvent(event: PlanRenewalViewModelEvent) {
        when (event) {
            PlanRenewalViewModelEvent.onConfirmationPress -> {
                // AGUA and AMERICANO share the plain plan endpoints and RECARGA uses the recharge
                // ones. Any other type, or null, ignores the press.
                if (uiState.planType == PlanTypeEnum.AGUA || uiState.planType == PlanTypeEnum.AMERICANO) {
                    if (uiState.hasToShowSubscribe) {
                        activatePlan()
                    } else {
                        removeRecurrentPlan()
                    }
                } else if (uiState.planType == PlanTypeEnum.RECARGA) {
                    if (uiState.hasToShowSubscribe) {
                        activateRechargePlan()
                    } else {
                        removeRecurrentRechargePlan()
                    }
                }


            }
        }
    }

    /**
     * Cancels the recurring plan for the stored id.
     */
    private fun removeRecurrentPlan() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            // planId falls back to 0 when renewal data is null, and the repository receives that
            // id as given.
            when (val response =
                americanoRepository.removePlan(idPlan = renewData?.planId ?: 0)) {
                is DataResult.Success -> {
                    // A success with null data clears loading but keeps the confirmation screen,
                    // because isResultScreen stays false. Here loading is cleared after the state
                    // update, while the other three calls clear it before.
                    response.data?.let { uploadData ->
                        setUiState {
                            it.copy(
                                planRenewal = uploadData,
                                isResultScreen = true
                            )
                        }
                    }
                    setFetchState(FetchState.None())
                }
                is DataResult.Error -> setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    /**
     * Subscribes the plan.
     */
    private fun activatePlan() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val response =
                americanoRepository.activatePlan(idPlan = renewData?.planId ?: 0)) {
                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    response.data?.let { uploadData ->
                        setUiState {
                            it.copy(
                                planRenewal = uploadData,
                                isResultScreen = true
                            )
                        }
                    }

                }
                is DataResult.Error -> setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    /**
     * Cancels the recurring recharge for the stored id.
     */
    private fun removeRecurrentRechargePlan() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val response = americanoRepository.removeRechargePlan(
                idPlan = renewData?.planId ?: 0
            )) {
                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    response.data?.let { uploadData ->
                        setUiState {
                            it.copy(
                                planRenewal = uploadData,
                                isResultScreen = true
                            )
                        }
                    }

                }
                is DataResult.Error -> setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    /**
     * Subscribes the recharge plan.
     */
    private fun activateRechargePlan() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val response = americanoRepository.activateRechargePlanRenewal(
                idPlan = renewData?.planId ?: 0
            )) {
                is DataResult.Success -> {
                    setFetchState(FetchState.None())
                    response.data?.let { uploadData ->
                        setUiState {
                            it.copy(
                                planRenewal = uploadData,
                                isResultScreen = true
                            )
                        }
                    }

                }
                is DataResult.Error -> setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }

    /**
     * Each change is made through copy inside setUiState. isResultScreen becomes true only after a
     * successful call that returns data.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val showDeleteDialog: Boolean = false,
        val hasToShowSubscribe: Boolean = false,
        val planRenewal: PlanRenewal? = null,
        val isResultScreen: Boolean = false,
        val prevScreen: String? = null,
        val planType: PlanTypeEnum? = null
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
    }

    /**
     * The single user action, so the when in onEvent matches it with one branch.
     */
    sealed class PlanRenewalViewModelEvent {
        object onConfirmationPress : PlanRenewalViewModelEvent()
    }
}
