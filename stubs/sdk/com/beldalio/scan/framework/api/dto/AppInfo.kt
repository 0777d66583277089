/* Stand-in for the card-scan framework's app DTO (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.api.dto

import com.beldalio.scan.framework.util.AppDetails
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppInfo(
    @SerialName("app_package_name") val appPackageName: String,
    @SerialName("app_version") val appVersion: String?,
    @SerialName("is_debug_build") val isDebugBuild: Boolean
) {
    companion object {
        @JvmStatic
        fun fromAppDetails(app: AppDetails) = AppInfo(app.appPackageName, app.appVersion, app.isDebugBuild)
    }
}
