/*
 * Renders epoch-millisecond timestamps as dd/MM/yyyy dates, with the calendar day taken in UTC,
 * through a composition local built with the device's default locale.
 */
package com.quarevio.app.ui.components.provider

import androidx.compose.runtime.staticCompositionLocalOf
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class DateFormatter(
    locale: java.util.Locale,
) {
    private val displayDateFormatter: DateTimeFormatter =
        DateTimeFormatter.ofPattern("dd/MM/yyyy", locale)

    fun format(value: Long): String = displayDateFormatter.formatUtc(value)
}

val LocalDateFormatter =
    staticCompositionLocalOf { DateFormatter(java.util.Locale.getDefault()) }

/**
 * The zone is fixed to UTC rather than the device zone, so 0 millis shows 01/01/1970 everywhere.
 */
fun DateTimeFormatter.formatUtc(epochMillis: Long): String =
    Instant
        .ofEpochMilli(epochMillis)
        .atZone(ZoneOffset.UTC)
        .toLocalDate()
        .format(this)
