/*
 * Fetches configuration from the API, maps it to the domain Config and copies its fields into
 * preferences. Observers such as the splash image URL flow read only from preferences, so they see
 * new values only after updateConfig has stored them.
 */
package com.quarevio.app.domain.config

import android.util.Log
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.config.ConfigRepository
import com.quarevio.app.data.config.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.config.model.Config
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ConfigRepositoryImpl @Inject constructor(
    private val preferences: QuarevioPreferences,
    private val api: QuarevioApi
) : ConfigRepository {

    override suspend fun updateConfig() {
        // Any exception is caught and only logged at debug level, so callers cannot tell a failed
        // refresh from a successful one.
        try {
            api.getConfig().toDomain()
                .also { preferences.updateConfigPreferences(it) }
        } catch (exception: Exception) {
            Log.d(
                "ConfigRepositoryImpl",
                exception.message.toString()
            )
        }
    }

    override fun observeSplashImageUrl(): Flow<String?> {
        // Served from preferences, not the network, so it reflects whatever updateConfig last
        // stored.
        return preferences.observeSplashImageUrl()
    }

    /**
     * Copies eleven of the twelve Config fields into preference properties; showKingsCoffee is not
     * written.
     */
    private fun QuarevioPreferences.updateConfigPreferences(response: Config) {
        urlImageIni = response.urlImageIni
        dateUploadImageIni = response.dateUploadImageIni
        dismissRateAppDays = response.dismissRateAppDays
        answerRateAppDays = response.answerRateAppDays
        ordersBeforeRate = response.ordersBeforeRate
        urlVoiceBot = response.urlVoiceBot
        urlImageSplash = response.urlImageSplash
        dateUploadImageSplash = response.dateUploadImageSplash
        showMemberships = response.showMemberships
        showSuscriptions = response.showSuscriptions
        showNotifyArrival = response.showNotifyArrival
    }
}
