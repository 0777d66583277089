/*
 * Drives the onboarding screen from a repository flow. On creation it sets two preference flags,
 * then collects getOnboarding() and folds each Resource emission into one OnboardingUiState, which
 * is exposed read-only. Each emission copies the current state, so fields that a branch does not
 * name carry over. saveShowOnboarding passes the completion flag back to the repository.
 */
package com.quarevio.app.ui.onboarding

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.domain.onboarding.OnboardingRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    private val preferences: QuarevioPreferences,
    private var onboardingRepository: OnboardingRepository
) : ViewModel() {

    private val _onboardingUiState = MutableStateFlow(OnboardingUiState())
    val onboardingUiState: StateFlow<OnboardingUiState> = _onboardingUiState.asStateFlow()

    init {
        // Both flags are set to true on every creation of this view model, before loading starts.
        preferences.setMessageGeolocation(true)
        preferences.setRecommendDrives(true)


        onBoarding()
    }

    private fun onBoarding() {
        viewModelScope.launch {
            // Collection runs in viewModelScope, so it stops when the view model is cleared; only
            // init calls this, so there is one collection per instance.
            onboardingRepository.getOnboarding().collect { resultData ->
                when(resultData) {
                    is Resource.Error -> {
                        // An error keeps the previously loaded list, so the screen can still show
                        // it.
                        _onboardingUiState.value = onboardingUiState.value.copy(
                            isLoading = false,
                            error = resultData.message
                        )
                    }
                    is Resource.Loading -> {
                        // Loading changes only the flag; an earlier error string stays until a
                        // Success clears it.
                        _onboardingUiState.value = onboardingUiState.value.copy(
                            isLoading = true
                        )
                    }
                    is Resource.Success -> {
                        // Null data becomes an empty list rather than keeping the previous list.
                        // The earlier error message is reset to its default here.
                        _onboardingUiState.value = onboardingUiState.value.copy(
                            onboardingList = resultData.data ?: emptyList(),
                            isLoading = false,
                            error = OnboardingUiState().error
                        )
                        println(resultData.data)
                    }
                }
            }
        }
    }

    fun saveShowOnboarding(completed: Boolean) {
        onboardingRepository.setShowOnboardingPref(completed)
    }
}
