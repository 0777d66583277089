/*
 * Turns the onboarding API call into a flow that first emits a loading state and then a success or
 * error result. It also passes the show-onboarding choice through to preferences.
 */
package com.quarevio.app.data.onboarding

import com.quarevio.app.core.network.api.Resource
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.local.dao.OnboardingDao
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.onboarding.model.toDomainDetailsList
import com.quarevio.app.domain.onboarding.OnboardingRepository
import com.quarevio.app.domain.onboarding.model.OnboardingDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val onboardingDao: OnboardingDao,
    private val quarevioPreferences: QuarevioPreferences,
) : OnboardingRepository {

    /**
     * Nothing runs until the flow is collected, and each collection emits loading again and
     * repeats the API call.
     */
    override fun getOnboarding(): Flow<Resource<List<OnboardingDetail>>> = flow {
        emit(Resource.Loading())

        try {
            quarevioApi.getOnboarding()
                .onSuccess {
                    emit(Resource.Success(data = it.toDomainDetailsList()))
                }
                .onFailure {
                    // A failure with a null message is still reported, with an empty message.
                    emit(Resource.Error(message = it.localizedMessage.orEmpty()))
                }
        } catch (e: HttpException) {
            // HTTP errors thrown by the call, rather than returned as a failure, map to a generic
            // message, and I/O errors map to a connectivity message.
            emit(Resource.Error(message = "Opps, something went wrong"))
        } catch (e: IOException) {
            emit(Resource.Error(message = "Could't reach server, check your internet connection"))
        }


    }

    /**
     * Writes straight to preferences and does not touch the API or the flow.
     */
    override fun setShowOnboardingPref(showOnboarding: Boolean) {
        quarevioPreferences.setOnboarding(showOnboarding)
    }

}
