/*
 * Declares the contract for configuration-screen data. Three on/off preferences are read and
 * written synchronously in getter/setter pairs. Two suspending calls wrap their outcome in
 * DataResult from the core network package.
 */
package com.quarevio.app.domain.config_nav

import com.quarevio.app.core.network.DataResult
import com.quarevio.app.domain.config_nav.model.ConfigInfo
import com.quarevio.app.domain.home.model.BuzzerData
import com.quarevio.app.domain.home.model.BuzzerDataResponse

interface ConfigNavRepository {
    fun getRecommendDrivesPref(): Boolean
    fun setRecommendDrivesPref(recommendDrivesEnable: Boolean)
    fun getPushNotificationPref(): Boolean
    fun setPushNotificationPref(pushNotificationEnable: Boolean)
    fun getMessageGeolocationPref(): Boolean
    fun setMessageGeolocationPref(messageGeolocationEnable: Boolean)
    /**
     * Suspending, so it must be called from a coroutine or another suspend function.
     */
    suspend fun getConfigInfo(): DataResult<ConfigInfo>
    suspend fun setBuzzer(buzzerData: BuzzerData): DataResult<BuzzerDataResponse>
}
