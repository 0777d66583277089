package com.quarevio.app.ui.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import com.quarevio.app.R

/**
 * Card brand by number prefix, its name as the brand strings above use it, and the number's grouping
 * while it is typed (4-6-5 for American Express, 4-4-4-4 for the others).
 */
class CardComponents {
    enum class CardScheme { AMEX, VISA, MASTERCARD, UNKNOWN }

    fun identifyCardScheme(cardNumber: String): CardScheme {
        val digits = cardNumber.filter { it.isDigit() }
        val prefix4 = digits.take(4).toIntOrNull() ?: 0
        return when {
            digits.startsWith("34") || digits.startsWith("37") -> CardScheme.AMEX
            digits.startsWith("4") -> CardScheme.VISA
            digits.take(2).toIntOrNull() in 51..55 || (digits.length >= 4 && prefix4 in 2221..2720) -> CardScheme.MASTERCARD
            else -> CardScheme.UNKNOWN
        }
    }

    fun cardSchemeToName(cardScheme: CardScheme): String = when (cardScheme) {
        CardScheme.AMEX -> "amex"
        CardScheme.VISA -> "visa"
        CardScheme.MASTERCARD -> "mastercard"
        CardScheme.UNKNOWN -> "unknown"
    }

    fun formatAmex(text: AnnotatedString): TransformedText = group(text, listOf(4, 10))

    fun formatOtherCardNumbers(text: AnnotatedString): TransformedText = group(text, listOf(4, 8, 12))

    /** Puts a space after each of [breaks] (digit counts) and maps the cursor across the spaces. */
    private fun group(text: AnnotatedString, breaks: List<Int>): TransformedText {
        val out = StringBuilder()
        text.text.forEachIndexed { i, c ->
            if (i in breaks) out.append(' ')
            out.append(c)
        }
        val mapping = object : OffsetMapping {
            override fun originalToTransformed(offset: Int) = offset + breaks.count { it < offset && it < text.length }
            override fun transformedToOriginal(offset: Int) =
                (offset - breaks.filterIndexed { n, b -> b < text.length && b + n < offset }.size).coerceIn(0, text.length)
        }
        return TransformedText(AnnotatedString(out.toString()), mapping)
    }
}

fun String.formatCrediCardNumber(leadingText :String, brand:String): String {
    // Brand is matched case-insensitively. Unknown brands return a fixed placeholder that drops
    // both leadingText and the digits.
    return when (brand.lowercase()) {
        "mastercard" -> "$leadingText **** **** **** ${takeLast(4)}"
        "amex" -> "$leadingText **** ****** ${takeLast(4)}"
        "visa" -> "$leadingText **** **** **** ${takeLast(4)}"
        else -> {
            "--- --- ---"
        }
    }
}

@DrawableRes
fun String.getCardDrawable():Int {
    return when (lowercase()) {
        "mastercard" -> R.drawable.ic_mc
        "amex" -> R.drawable.ic_amx
        "visa" -> R.drawable.ic_visa
        else -> {
            // Unrecognised brands get the generic card icon.
            R.drawable.ic_credit_card
        }
    }
}

/** The same label as [String.formatCrediCardNumber], for the callers that pass the number first. */
@JvmName("formatCrediCardNumberOf")
fun formatCrediCardNumber(cardNumber: String, cardPrefix: String, brand: String): String =
    cardNumber.formatCrediCardNumber(cardPrefix, brand)

/** The same icon as [String.getCardDrawable], for the callers that pass the brand. */
@JvmName("getCardDrawableOf")
fun getCardDrawable(brand: String): Int = brand.getCardDrawable()
