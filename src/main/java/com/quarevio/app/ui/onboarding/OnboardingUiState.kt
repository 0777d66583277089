/*
 * Immutable snapshot of the onboarding screen: its items, loading flag and error text.
 */
package com.quarevio.app.ui.onboarding

import com.quarevio.app.domain.onboarding.model.OnboardingDetail

data class OnboardingUiState(
    val onboardingList: List<OnboardingDetail> = emptyList(),
    val isLoading: Boolean = false,
    val error: String = ""
)
