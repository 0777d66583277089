package com.quarevio.app.domain.splash

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.data.splash.model.ValidateSessionRequestDTO
import com.quarevio.app.domain.splash.models.ValidateSession

interface SplashRepository {
    /**  Session Status  */
    suspend fun validateSession(validateSessionRequestDTO: ValidateSessionRequestDTO): DataResult<ValidateSession>

    /**
     * Declared var, so every implementation must support writing as well as reading.
     */
    var appVersionPref: String
}
