package com.quarevio.app

import android.annotation.SuppressLint
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import java.util.Locale

fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // From API 33 the int-flags overload is deprecated in favour of PackageInfoFlags.
        getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
    } else {
        @Suppress("DEPRECATION")
        getPackageInfo(packageName, flags)
    }
}

@SuppressLint("NewApi")
fun getDeviceRegion(): String {
    // Locale.ROOT keeps the lowercasing independent of the device locale, for example the Turkish
    // dotless i.
    val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)
    val region = when {
        manufacturer.contains("xiaomi") -> {
            getSystemProperty("ro.miui.region") // Obtiene la región si es Xiaomi
        }

        manufacturer.contains("huawei") -> {
            getSystemProperty("ro.product.locale.region") // Obtiene la región si es Huawei
                ?: getSystemProperty("ro.hw.country") // Alternativa
        }

        manufacturer.contains("oppo") || manufacturer.contains("realme") -> {
            getSystemProperty("ro.oppo.regionmark") // Obtiene la región si es Oppo/Realme
                ?: getSystemProperty("persist.sys.oem.region")
        }

        else -> {
            Locale.getDefault().country // Fallback al país configurado en Android
        }
    }
    // If no vendor property yields a value, the default locale's country is used.
    return region ?: Locale.getDefault().country
}

fun getSystemProperty(key: String): String? {
    return try {
        // SystemProperties is a hidden class, so it is reached by reflection. Any exception
        // becomes null, which lets callers fall back.
        val systemProperties = Class.forName("android.os.SystemProperties")
        val getMethod = systemProperties.getMethod("get", String::class.java)
        getMethod.invoke(null, key) as String
    } catch (e: Exception) {
        null // Si falla, se asume que no está disponible
    }
}
