/*
 * Loads membership onboarding content from the repository and turns a See Plans press into a
 * navigation event. load sets the fetch state to Loading and starts getOnboardingScreens, which
 * fetches in viewModelScope. On success it stores any returned data in UiState.onboardingData; on
 * failure it moves the fetch state to an Error with the exception message. The screen reads
 * onboardingData together with the base class fetch state, while navigation goes out through
 * pushNavigationEvent rather than through UiState.
 */
package com.quarevio.app.ui.membership

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.quarevio.app.SuperApp
import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.membership.MembershipRepository
import com.quarevio.app.domain.membership.model.MembershipOnboarding
import com.quarevio.app.ui.base.BaseStateViewModel
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class MembershipOnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val membershipRepository: MembershipRepository,
    @ApplicationContext private val applicationContext: Context
) : BaseStateViewModel<MembershipOnboardingViewModel.UiState, MembershipOnboardingViewModel.NavigationEvent>(UiState(), applicationContext as SuperApp) {
    /**
     * onboardingData stays null before the first successful fetch and after a success that carried
     * no data.
     */
    data class UiState(
        override val isVisible: Boolean = true,
        val onboardingData: MembershipOnboarding? = null
    ) : BaseStateViewModel.UiState

    sealed class NavigationEvent {
        object OpenMembershipOnboardingScreen : NavigationEvent()
        object OpenPrivacyScreen : NavigationEvent()
        object Exit : NavigationEvent()
    }

    sealed class MembershipOnboardingViewModelEvent {
        object OnSeePlansPressed : MembershipOnboardingViewModelEvent()
    }

    override fun load() {
        setFetchState(FetchState.Loading())

        getOnboardingScreens()
    }

    fun onEvent(event: MembershipOnboardingViewModelEvent) {
        when (event) {
            is MembershipOnboardingViewModelEvent.OnSeePlansPressed -> {
                // The push runs in a coroutine launched in viewModelScope, so it is cancelled if
                // the ViewModel is cleared before it completes.
                viewModelScope.launch {
                    pushNavigationEvent(NavigationEvent.OpenMembershipOnboardingScreen)
                }
            }
        }
    }

    private fun getOnboardingScreens() {
        setFetchState(FetchState.Loading())
        viewModelScope.launch {
            when (val response = membershipRepository.fetchOnboarding()) {
                is DataResult.Success -> {
                    // onboardingData changes only when the response carries data; the fetch state
                    // leaves Loading either way.
                    response.data?.let {
                        setFetchState(FetchState.None())

                        setUiState { it.copy(onboardingData = response.data) }
                    }
                    if (response.data == null) setFetchState(FetchState.None())
                }

                is DataResult.Error -> {
                    // On failure the fetch state passes through None before becoming Error, the
                    // same order the promo code submission uses.
                    setFetchState(FetchState.None())
                    setFetchState(FetchState.Error(response.exception.message))
                }
            }
        }
    }
}
