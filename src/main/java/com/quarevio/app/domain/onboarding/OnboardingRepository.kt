/*
 * Contract for storing whether onboarding should show and for streaming lists of onboarding
 * details wrapped in Resource states.
 */
package com.quarevio.app.domain.onboarding

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.domain.onboarding.model.OnboardingDetail
import kotlinx.coroutines.flow.Flow

interface OnboardingRepository {
    fun setShowOnboardingPref(showOnboarding: Boolean)

    fun getOnboarding(): Flow<Resource<List<OnboardingDetail>>>
}
