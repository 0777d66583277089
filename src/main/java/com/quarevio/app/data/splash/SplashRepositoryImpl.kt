/*
 * Splash-screen repository: it reads and writes the stored app version through QuarevioPreferences
 * and validates the session over QuarevioApi. The validation response is mapped to its domain form
 * and wrapped by ResponseHandler. Any thrown Exception is also passed to ResponseHandler, which
 * turns it into a DataResult instead of letting it escape.
 */
package com.quarevio.app.data.splash

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.data.splash.model.ValidateSessionRequestDTO
import com.quarevio.app.data.splash.model.toDomain
import com.quarevio.app.domain.splash.SplashRepository
import com.quarevio.app.domain.splash.models.ValidateSession

class SplashRepositoryImpl(
    private val quarevioApi: QuarevioApi,
    private val preferences: QuarevioPreferences,
    private val responseHandler: ResponseHandler
) : SplashRepository {

    /**
     * orEmpty gives an empty string when no version is stored, so this never returns null.
     */
    override fun getAppVersionPref(): String {
        return preferences.appVersion.orEmpty()
    }

    override fun setAppVersionPref(appVersion: String) {
        preferences.appVersion = appVersion
    }

    override suspend fun validateSession(validateSessionRequestDTO: ValidateSessionRequestDTO): DataResult<ValidateSession> {
        return try {
            val validateSessionResponse = quarevioApi.validateSession(validateSessionRequestDTO)
            // Response, message, code and success are kept as received.
            responseHandler.handleSuccess(validateSessionResponse.toDomain())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
