/*
 * Loads the recharge history for one plan client and exposes it as UiState. The client id comes
 * from the saved navigation arguments, and init calls load as soon as the view model is built.
 * load sets the Loading fetch state, then launches a coroutine that asks the repository. The
 * result either replaces the history list in the state or becomes an Error fetch state.
 */
package com.quarevio.app.ui.plan_americano

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.plan_americano.PlanAmericanoRepository
import com.quarevio.app.domain.plan_americano.model.RechargeHistoric
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryRechargeViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val americanoRepository: PlanAmericanoRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<HistoryRechargeViewModel.UiState, HistoryRechargeViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {
    /**
     * This is null when the argument is absent, and getRechargeHistoric then requests the history
     * for id 0.
     */
    private val planRechargeClientId: String? = savedStateHandle["plan_recharge_client_id"]
    init {
        load()
    }

    override fun load() {
        setFetchState(FetchState.Loading())
        getRechargeHistoric()
    }

    /**
     * toInt throws NumberFormatException if the saved string is not a plain integer.
     */
    private fun getRechargeHistoric() = viewModelScope.launch {
        when(val result = americanoRepository.getRechargeHistory(planRechargeClientId?.toInt() ?: 0)) {
            is Resource.Error -> {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(result.message))
            }

            is Resource.Loading -> {
                // Nothing for now
            }

            is Resource.Success -> {
                setFetchState(FetchState.None())
                setUiState { uiState -> uiState.copy(rechargeHistoricList = result.data) }
            }
        }
    }

    /**
     * The state starts visible with an empty history list until a successful fetch replaces it.
     */
    data class UiState(
        override val isVisible: Boolean = true,

        val rechargeHistoricList: List<RechargeHistoric>? = emptyList()
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object Exit: NavigationEvent()
    }
}
