/* Stand-in for the card-scan framework's app details (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.util

import android.content.Context
import android.content.pm.ApplicationInfo

data class AppDetails(val appPackageName: String, val appVersion: String?, val isDebugBuild: Boolean) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): AppDetails {
            val info = runCatching { context.packageManager.getPackageInfo(context.packageName, 0) }.getOrNull()
            return AppDetails(context.packageName, info?.versionName, (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }
    }
}
