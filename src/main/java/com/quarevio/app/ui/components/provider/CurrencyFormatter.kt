/*
 * Formats and parses money values as locale-grouped strings, two decimals for amounts and whole
 * numbers for integers, and exposes a composition local whose default instance uses es-MX symbols.
 */
package com.quarevio.app.ui.components.provider

import androidx.compose.runtime.staticCompositionLocalOf
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class CurrencyFormatter(
    locale: Locale,
) {
    private val decimalFormat =
        DecimalFormat("#,##0.00", DecimalFormatSymbols(locale))
    private val integerFormat = DecimalFormat("#,##0", DecimalFormatSymbols(locale)).apply {
        roundingMode = java.math.RoundingMode.FLOOR
    }

    fun formatDecimal(
        amount: Double,
        roundingMode: RoundingMode = RoundingMode.FLOOR,
    ): String {
        // The decimal format is shared, so the mode is set again on every call and one call's mode
        // never carries into the next.
        decimalFormat.roundingMode = roundingMode
        return decimalFormat.format(amount)
    }

    fun parseDecimal(value: String): Double {
        // Reads only the digits as cents, so "1,234.56" gives 123456 and returns 1234.56; input
        // with no digits, or too many for an Int, returns 0.
        val digits = value.filter(Char::isDigit)
        val cents = digits.toIntOrNull() ?: 0
        return cents / 100.0
    }

    fun formatInteger(amount: Int): String = integerFormat.format(amount)

    fun parseInteger(value: String): Int = value.filter(Char::isDigit).toIntOrNull() ?: 0
}

private val defaultLocale = Locale.forLanguageTag("es-MX")

val LocalCurrencyFormatter = staticCompositionLocalOf { CurrencyFormatter(defaultLocale) }
val localCurrencyFormatter @JvmName("localCurrencyFormatterLowercase") get() = LocalCurrencyFormatter
