/* Stand-in for the card-scan framework's device details (com.beldalio.scan, not served). */
package com.beldalio.scan.framework.util

import android.content.Context
import android.os.Build
import java.util.Locale

data class Device(val name: String, val osVersion: Int, val locale: String?) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): Device =
            Device("${Build.MANUFACTURER} ${Build.MODEL}", Build.VERSION.SDK_INT, context.resources.configuration.locales[0]?.toString() ?: Locale.getDefault().toString())
    }
}
