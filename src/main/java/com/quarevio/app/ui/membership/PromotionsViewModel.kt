/*
 * Drives the promotions list screen: load() sets a loading fetch state and starts a repository
 * request in viewModelScope. A successful response with data is copied into UiState.promotions,
 * which stays null until then. An error response becomes an error fetch state that carries the
 * exception message. Screen events are not handled here; each one becomes a NavigationEvent pushed
 * from a coroutine.
 */
package com.quarevio.app.ui.membership

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.Promo
import com.quarevio.app.ui.base.BaseStateViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class PromotionsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context,
) : BaseStateViewModel<PromotionsViewModel.UiState, PromotionsViewModel.NavigationEvent>(
    UiState(),
    applicationContext as SuperApp
) {
    data class UiState(
        override val isVisible: Boolean = true,
        val promotions: List<Promo>? = null
    ) : BaseStateViewModel.UiState

    sealed class PromotionsViewModelEvent {
        data class OnPromotionDetailPreseed(val promotion: Promo) : PromotionsViewModelEvent()
        object onAddPromotionCodePress : PromotionsViewModelEvent()
    }

    sealed class NavigationEvent {
        object Exit : NavigationEvent()
        data class OpenPromotionDetailScreen(val promotion: Promo) : NavigationEvent()
        object OpenAddPromotionScreen : NavigationEvent()
    }

    override fun load() {
        setFetchState(FetchState.Loading())
        getPromotions()
    }

    /**
     * Maps each screen event to exactly one navigation event, and a detail press passes its
     * promotion through unchanged.
     */
    fun onEvent(event: PromotionsViewModelEvent) {
        when (event) {
            is PromotionsViewModelEvent.OnPromotionDetailPreseed -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenPromotionDetailScreen(event.promotion))
                }
            }
            PromotionsViewModelEvent.onAddPromotionCodePress -> {
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenAddPromotionScreen)
                }
            }
        }
    }

    /**
     * The request runs in a launched coroutine, so load() returns before any response arrives.
     */
    private fun getPromotions() {
        viewModelScope.launch {
            val response = membershipRepository.getPromotions()

            if (response is DataResult.Success) {
                // A successful response whose data is null changes neither the fetch state nor the
                // UI state.
                response.data?.let { promos ->
                    setFetchState(FetchState.None())
                    setUiState { copy(promotions = promos) }
                }
            } else if (response is DataResult.Error) {
                setFetchState(FetchState.None())
                setFetchState(FetchState.Error(response.exception.message))
            }
        }
    }
}
