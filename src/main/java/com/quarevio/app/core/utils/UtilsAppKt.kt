/*
 * Small Android helpers: Boolean to 1 or 0, distance in metres between Locations, title-casing
 * words, Bundle to map, and finding an Activity.
 */
package com.quarevio.app.core.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.location.Location
import android.os.Bundle
import java.util.Locale

fun Boolean.toInt() = if (this) 1 else 0

fun calculateDistance(currentPoint: Location, pointB: Location): Float =
    currentPoint.distanceTo(pointB)

/**
 * This JVM name is needed because the extension would otherwise compile to the same static
 * signature as the function above.
 */
@JvmName("calculateDistanceTo")
fun Location.calculateDistance(pointB: Location): Float = calculateDistance(this, pointB)

fun String.replaceFirstCharInSentence(): String {
    var containerString = ""
    val items = this.split(" ").toMutableList()
    val listWord = this.split(" ").toMutableList()
    items.forEach {
        // Each word is lowercased and then has its first letter titlecased, and a space follows
        // every word, including the last, so "hELLO world" gives "Hello World ".
        containerString += it.lowercase()
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.ROOT) else it.toString() } + " "
    }
    return containerString
}

fun Bundle.toMap(): Map<String, *> {
    val map = mutableMapOf<String, Any?>()
    val keySet = this.keySet()
    keySet.forEach { key -> map[key] = this[key] }
    return map
}

/**
 * Recursion stops at the first Activity, or returns null at a context that is not a wrapper.
 */
fun Context.findActivity(): Activity? =
    when (this) {
        is Activity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
