/*
 * Declares the splash contract: a suspending session check that yields a DataResult, plus
 * synchronous read and write of a stored app-version string.
 */
package com.quarevio.app.domain.splash

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.splash.model.ValidateSessionRequestDTO
import com.quarevio.app.domain.splash.models.ValidateSession

interface SplashRepository {
    /**  Session Status  */
    suspend fun validateSession(validateSessionRequestDTO: ValidateSessionRequestDTO): DataResult<ValidateSession>

    fun getAppVersionPref(): String

    fun setAppVersionPref(appVersion: String)
}
