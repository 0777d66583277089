/*
 * Typed read, write and observe helpers for SharedPreferences, where every read goes through
 * getOrNull, which picks the getter from the reified type. observe wraps a change listener in a
 * callbackFlow that emits the current value and then re-reads the key each time that key changes.
 * observeAsStateFlow turns a missing value into the default and keeps the latest one in a
 * StateFlow, eagerly started in the caller's scope. put only stages writes on an Editor, so the
 * caller must still apply or commit them.
 */
package com.quarevio.app.core.utils.preferences

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

internal inline fun <reified T : Any> SharedPreferences.observe(
    key: String,
): Flow<T?> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, k ->
        if (key == k) launch { trySendBlocking(getOrNull<T>(key)) }
    }
    // Emitting before registering means a collector gets the stored value even if the key never
    // changes.
    trySendBlocking(getOrNull<T>(key))
    registerOnSharedPreferenceChangeListener(listener)
    // Suspends until the collector cancels, then detaches the listener.
    awaitClose { unregisterOnSharedPreferenceChangeListener(listener) }
}

/**
 * The initial value is read synchronously, so the StateFlow holds the stored value before the
 * flow's first emission.
 */
internal inline fun <reified T : Any> SharedPreferences.observeAsStateFlow(
    key: String,
    defaultValue: T?,
    scope: CoroutineScope,
): StateFlow<T?> =
    observe<T>(key)
        .map { it ?: defaultValue }
        .stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = getOrNull<T>(key) ?: defaultValue,
        )

internal inline fun <reified T : Any> SharedPreferences.get(
    key: String,
): T {
    return getOrNull<T>(key)
        ?: throw IllegalArgumentException("No value of type = [${T::class}] is found in SharedPreferences under the key = [$key]")
}

internal inline fun <reified T : Any> SharedPreferences.getOrNull(
    key: String,
): T? {
    // A missing key gives null here, so the fallback values passed to the getters below never
    // reach callers.
    if (!contains(key)) return null
    // Types not listed give null, so get throws for them even when the key exists, for example T =
    // Char.
    return when (T::class) {
        Boolean::class -> getBoolean(key, false)
        Int::class -> getInt(key, 0)
        Long::class -> getLong(key, 0L)
        Float::class -> getFloat(key, 0f)
        String::class -> getString(key, null)
        Set::class -> getStringSet(key, null)
        // Doubles are stored as strings
        Double::class -> getString(key, null)?.toDoubleOrNull()
        else -> null
    } as T?
}

internal inline fun <reified T : Any> SharedPreferences.Editor.put(
    key: String,
    value: T?,
) {
    // Types not listed match no branch, and nothing is written.
    when (T::class) {
        Boolean::class -> putBoolean(key, value as Boolean)
        Int::class -> putInt(key, value as Int)
        Long::class -> putLong(key, value as Long)
        Float::class -> putFloat(key, value as Float)
        String::class -> putString(key, value as String)
        Set::class -> putStringSet(key, value as Set<String>)
        // Doubles are stored as strings
        Double::class -> putString(key, (value as Double).toString())
    }
}

internal inline fun <reified T : Any> SharedPreferences.getOrDefault(
    key: String,
    defaultValue: T?,
): T? {
    // Only a missing key or an unlisted T returns defaultValue.
    return getOrNull<T>(key) ?: defaultValue
}
