package com.quarevio.app.data.config_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.core.network.api.ResponseHandler
import com.quarevio.app.core.utils.preferences.QuarevioPreferences
import com.quarevio.app.data.config_nav.model.toDomain
import com.quarevio.app.data.home.model.toDomain
import com.quarevio.app.data.network.QuarevioApi
import com.quarevio.app.domain.config_nav.ConfigNavRepository
import com.quarevio.app.domain.config_nav.model.ConfigInfo
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.home.model.BuzzerDataResponse
import javax.inject.Inject

/**
 * Support info and buzzer calls go over the network; the three toggles are read and written
 * through QuarevioPreferences.
 */
class ConfigNavRepositoryImpl @Inject constructor(
    private val quarevioApi: QuarevioApi,
    private val quarevioPreferences: QuarevioPreferences,
    private val responseHandler : ResponseHandler,
): ConfigNavRepository {

    override suspend fun getConfigInfo(): DataResult<ConfigInfo> {
        return try {
            responseHandler.handleSuccess(quarevioApi.getConfigInfo().toDomain())
        } catch (e: Exception) {
            // handleException decides which DataResult failure the caller receives, and nothing is
            // rethrown from this method.
            responseHandler.handleException(e)
        }
    }

    /**
     * The preference accessors are not suspend functions and hold no cache; each call goes
     * straight to QuarevioPreferences.
     */
    override fun getPushNotificationPref(): Boolean {
        return quarevioPreferences.pushNotification
    }

    override fun setPushNotificationPref(pushNotificationEnable: Boolean) {
        quarevioPreferences.pushNotification = pushNotificationEnable
    }

    override fun getMessageGeolocationPref(): Boolean {
        return quarevioPreferences.messageGeolocation
    }

    override fun setMessageGeolocationPref(messageGeolocationEnable: Boolean) {
        quarevioPreferences.messageGeolocation = messageGeolocationEnable
    }

    override fun getRecommendDrivesPref(): Boolean {
        return quarevioPreferences.recommendDrives
    }

    override fun setRecommendDrivesPref(recommendDrivesEnable: Boolean) {
        quarevioPreferences.recommendDrives = recommendDrivesEnable
    }

    override suspend fun setBuzzer(buzzerData: BuzzerData): DataResult<BuzzerDataResponse> {
        return try {
            // This call follows the same pattern as getConfigInfo: the BuzzerData argument is
            // passed to the API unchanged, and only the reply is converted.
            responseHandler.handleSuccess(quarevioApi.sendBuzzer(buzzerData).toDomain())
        } catch (e: Exception) {
            responseHandler.handleException(e)
        }
    }
}
