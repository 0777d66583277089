package com.quarevio.app.core.utils.preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * Holds the app's SharedPreferences file; QuarevioPreferences reads and writes every `pref_*` key
 * through [prefs].
 */
class PreferencesManager(context: Context) {
    val prefs: SharedPreferences = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    companion object {
        const val PREFS_NAME = "quarevio_preferences"
    }
}
